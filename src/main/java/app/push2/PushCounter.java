/*
 * Shared counter pair created on the first getInstance call, with pending and total counts both
 * starting at PushConstants.DEFAULT.
 */
package app.push2;

public final class PushCounter {

  public static PushCounter instance;

  public int pendingCount;

  public int totalCount;

  public static PushCounter getInstance() {
    if (instance == null) {
      PushCounter counter = new PushCounter();
      counter.pendingCount = PushConstants.DEFAULT;
      counter.totalCount = PushConstants.DEFAULT;
      instance = counter;
    }
    return instance;
  }
}
