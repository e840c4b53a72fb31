/*
 * Runs a task on the Android main thread: at once when already on it, otherwise posted behind
 * queued messages, so it may not have run when the call returns.
 */
package com.elvatix.library.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
  /** Runs now when on the main thread, else posts to the main looper. */
  public static void runOnMainThread(Runnable runnable) {
    // Looper.myLooper() is null on a thread without a looper, which also falls to the post branch.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      runnable.run();
    } else {
      new Handler(Looper.getMainLooper()).post(runnable);
    }
  }
}
