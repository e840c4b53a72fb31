// Stand-in for the Mintegral SDK class that the library checks for (the SDK is on no registry).
package com.mintegral.msdk.out;

public class MTGInterstitialHandler {}
