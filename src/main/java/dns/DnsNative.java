package dns;

public abstract class DnsNative {

   public static final int loadResult;

   // Loads the native library; a failed load is ignored.
   static {
      // Stays 0 whether or not the library loads.
      loadResult = 0;
      try {
         // Any Throwable is swallowed, including UnsatisfiedLinkError.
         System.loadLibrary("alipdns");
      } catch (Throwable ignored) {
      }
   }

}
