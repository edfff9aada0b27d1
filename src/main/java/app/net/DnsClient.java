/*
 * Sends HTTP GET and POST requests that carry a fixed Host header and a shared hostname verifier,
 * and records each outcome in static state on ApiConfig. getInstance creates the singleton and the
 * verifier together, and the open*Connection methods attach whatever verifier is current at that
 * moment. requestWithTiming is the main path: it sends pending cost and error counters as request
 * headers, times the connect, reads the body through readResponse, and fills an ApiResponse; on
 * failure it hands over to updateServerScores. The class is also a millisecond Clock, a Provider
 * of a SchedulerConfig, and a callback that logs the result of a setBuildInfo call.
 */
package app.net;

import android.text.TextUtils;

import util.StringOps;
import app.dialog3.NetUtil;
import app.dns.ApiCallResult;
import app.dns.ApiResponse;
import app.dns.DnsStats;
import app.inject.Provider;
import app.scheduler.JobFlag;
import app.scheduler.JobPolicy;
import app.scheduler.SchedulerConfig;
import app.sdkinit.ApiConfig;
import app.sdkinit.SdkConfig;
import app.time.Clock;
import app.model.ColumnType;
import app.solrinex.TuiLog;
import app.util.AuthUtils;

import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;

public final class DnsClient
  implements V2TIMValueCallback, Clock, Provider
{
  /**
   * Double-checked locking in getInstance depends on this field being volatile, so no thread can
   * see a partly built client.
   */
  public static volatile DnsClient instance;
  /**
   * Stays null until getInstance has run once; the open*Connection methods pass it as-is to every
   * HTTPS connection.
   */
  public static volatile ExpectedHostVerifier hostnameVerifier;

  /**
   * The verifier is written before instance, and both fields are volatile, so a thread that reads
   * a non-null instance on the unlocked fast path also sees the verifier.
   */
  public static DnsClient getInstance()
  {
    if (instance == null)
    {
      synchronized (DnsClient.class)
      {
        if (instance == null)
        {
          DnsClient client = new DnsClient();
          ExpectedHostVerifier verifier = new ExpectedHostVerifier();
          verifier.expectedHost = "dns.alidns.com";
          hostnameVerifier = verifier;
          instance = client;
        }
      }
    }
    return instance;
  }

  /**
   * Returns the body for status 200 and an empty string for any other status; returns null when
   * opening, connecting or reading throws, including the NullPointerException from a null
   * connection. networkFailed records whether the exchange threw.
   */
  public static String requestGet(String url)
  {
    int responseCode;
    String body;
    try
    {
      HttpURLConnection connection = openGetConnection(url);
      connection.connect();
      responseCode = connection.getResponseCode();
      // The body is read before the status is checked, and readResponse disconnects the connection
      // in every case.
      body = readResponse(connection, responseCode, null);
      ApiConfig.networkFailed.set(false);
    }
    catch (Exception e)
    {
      ApiConfig.networkFailed.set(true);
      return null;
    }
    if (responseCode == 200)
      return body;
    return "";
  }

  /**
   * Appends a newline after each line, so a body with the lines "a" and "b" becomes "a\nb\n". An
   * IOException is rethrown as a RuntimeException; any other exception or error is dropped, and
   * the text read so far is returned. If the error stream is null, the InputStreamReader
   * constructor throws NullPointerException and the result is an empty string.
   */
  public static String readResponse(HttpURLConnection connection, int responseCode, DnsStats stats)
  {
    StringBuffer buffer = new StringBuffer();
    BufferedReader reader = null;
    try
    {
      InputStream stream;
      // Non-200 bodies come from the error stream and are counted in stats.errorResponseCount when
      // stats is given.
      if (responseCode != 200)
      {
        stream = connection.getErrorStream();
        if (stats != null)
          stats.errorResponseCount.incrementAndGet();
      }
      else
      {
        stream = connection.getInputStream();
      }
      reader = new BufferedReader(new InputStreamReader(stream));
      while (true)
      {
        String line = reader.readLine();
        if (line == null)
          break;
        buffer.append(line);
        buffer.append("\n");
      }
    }
    catch (IOException e)
    {
      throw new RuntimeException(e);
    }
    catch (Exception | Error e)
    {
    }
    finally
    {
      try
      {
        if (reader != null)
          reader.close();
        connection.disconnect();
      }
      catch (IOException e)
      {
      }
    }
    return buffer.toString();
  }

  /**
   * Sets up a JSON POST with 5000 ms connect and read timeouts, no caches and no automatic
   * redirects. A failure during setup is swallowed and the connection is returned as configured so
   * far, or null if the URL could not be parsed or opened.
   */
  public static HttpURLConnection openPostConnection(String url)
  {
    HttpURLConnection connection = null;
    try
    {
      connection = (HttpURLConnection)new URL(url).openConnection();
      if (connection != null)
      {
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setUseCaches(false);
        connection.setInstanceFollowRedirects(false);
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        connection.setRequestProperty("Accept", "*/*");
        connection.setRequestProperty("Connection", "keep-alive");
        connection.setRequestProperty("Charset", "UTF-8");
        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        connection.setRequestProperty("Host", "dns.alidns.com");
        // A null verifier makes setHostnameVerifier throw IllegalArgumentException, so the catch
        // returns the connection without a verifier.
        if (connection instanceof HttpsURLConnection)
        {
          ((HttpsURLConnection)connection).setHostnameVerifier(hostnameVerifier);
          return connection;
        }
      }
      return connection;
    }
    catch (Exception | Error e)
    {
      return connection;
    }
  }

  /**
   * Runs after a failed request. It adds one to the network-error and failure counts in stats and
   * stores the network-error total under the joined key ending in "ne"; requestWithTiming later
   * sends that total as a header. result must be non-null, because result.group is read outside
   * any try.
   */
  public static void updateServerScores(String keyPrefix, String keyName, String keySuffix, ApiCallResult result, DnsStats stats)
  {
    if (stats != null)
    {
      stats.networkErrorCount.incrementAndGet();
      stats.failureCount.incrementAndGet();
      int networkErrors = stats.networkErrorCount.intValue();
      String key = NetUtil.joinFour(keyPrefix, keyName, keySuffix, "ne");
      ApiConfig.counters.put(key, networkErrors);
    }
    String[] hosts = ApiConfig.hosts;
    // Only the three known group names select a list; a null, empty or unknown group changes the
    // counters and nothing else.
    String group = result.group;
    CopyOnWriteArrayList servers;
    try
    {
      if (AuthUtils.isNotEmpty(group))
      {
        switch (group)
        {
        case "temp_ipv4":
          servers = ApiConfig.ipv4Servers;
          break;
        case "temp_ipv6":
          servers = ApiConfig.ipv6Servers;
          break;
        case "temp_host":
          servers = ApiConfig.hostServers;
          break;
        default:
          servers = null;
          break;
        }
      }
      else
      {
        servers = null;
      }
    }
    catch (Exception | Error e)
    {
      servers = null;
    }
    // The failed server of the group gains 200, every other server's score decays by 2%
    if (AuthUtils.hasItems(servers))
    {
      // Servers are matched by address. For example, scores 100 and 50 with the first one failing
      // become 300 and 49. Null entries are skipped, and every entry that shares the failing
      // address gains 200.
      for (ApiCallResult server : (CopyOnWriteArrayList<ApiCallResult>)servers)
      {
        if (server != null)
        {
          float score = server.score;
          if (TextUtils.equals(server.address, result.address))
          {
            server.score = score + 200.0F;
            continue;
          }
          server.score = (float)(score * 0.98);
        }
      }
    }
  }

  /**
   * On success, fills response with the latency, the status, the Date header and the body. On any
   * exception, including a RuntimeException from readResponse or a null response, it marks the
   * network as failed and updates the server scores, and response keeps its old values.
   */
  public static void requestWithTiming(String url, String keyPrefix, String keyName, String keySuffix, ApiCallResult result, ApiResponse response, DnsStats stats)
  {
    // The lock is the keyPrefix String object itself, so two equal but distinct strings do not
    // serialize their calls.
    synchronized (keyPrefix)
    {
      try
      {
        HttpURLConnection connection = openGetConnection(url);
        // A pending cost is sent in header "c" with a cap of 5000: 7200.5 is sent as "5000.0" and
        // 312.5 as "312.5". The stored cost is then cleared so it is reported once.
        float cost = ApiConfig.getCost(keyPrefix, keyName, keySuffix);
        if (cost > 0.0F)
        {
          connection.setRequestProperty("c", String.valueOf(cost > 5000.0F ? 5000.0F : cost));
          ApiConfig.clearCounter(keyPrefix, keyName, keySuffix, "c");
        }
        if (stats != null)
        {
          int serverErrors;
          try
          {
            // A missing or empty map, a missing key, or a non-Integer value all count as zero.
            ConcurrentHashMap counters = ApiConfig.counters;
            if (counters != null && counters.size() > 0)
            {
              Object value = counters.get(NetUtil.joinFour(keyPrefix, keyName, keySuffix, "se"));
              if (value != null)
                serverErrors = (Integer)value;
              else
                serverErrors = 0;
            }
            else
            {
              serverErrors = 0;
            }
          }
          catch (Exception | Error e)
          {
            serverErrors = 0;
          }
          // After the count is attached, the stored counter and the matching stats count are reset
          // so the same errors are not reported twice.
          if (serverErrors > 0)
          {
            connection.setRequestProperty("se", String.valueOf(serverErrors));
            ApiConfig.clearCounter(keyPrefix, keyName, keySuffix, "se");
            stats.serverErrorCount.set(0);
          }
          int networkErrors;
          try
          {
            // Reads the network-error total that updateServerScores stored under "ne".
            ConcurrentHashMap counters = ApiConfig.counters;
            if (counters != null && counters.size() > 0)
            {
              Object value = counters.get(NetUtil.joinFour(keyPrefix, keyName, keySuffix, "ne"));
              if (value != null)
                networkErrors = (Integer)value;
              else
                networkErrors = 0;
            }
            else
            {
              networkErrors = 0;
            }
          }
          catch (Exception | Error e)
          {
            networkErrors = 0;
          }
          if (networkErrors > 0)
          {
            connection.setRequestProperty("ne", String.valueOf(networkErrors));
            ApiConfig.clearCounter(keyPrefix, keyName, keySuffix, "ne");
            stats.networkErrorCount.set(0);
          }
        }
        // Only the connect and the wait for the status are timed; the body is read after endNanos.
        // For example, 48,200,000 ns becomes 48 ms after integer division.
        long startNanos = System.nanoTime();
        connection.connect();
        int responseCode = connection.getResponseCode();
        long endNanos = System.nanoTime();
        // Cleared as soon as a status arrives, before the body is read.
        ApiConfig.networkFailed.set(false);
        String body = readResponse(connection, responseCode, stats);
        long latencyMs = (endNanos - startNanos) / 1000000L;
        long date = connection.getDate();
        // A non-empty S header replaces the shared server tag.
        String serverTag = connection.getHeaderField("S");
        if (!TextUtils.isEmpty(serverTag) && !TextUtils.equals("", serverTag))
          ApiConfig.serverTag = serverTag;
        // A Cv value that is not a decimal long throws NumberFormatException, which reaches the
        // catch and counts as a network failure even though the body was already read.
        String configVersion = connection.getHeaderField("Cv");
        if (!TextUtils.isEmpty(configVersion) && !TextUtils.equals("", configVersion))
        {
          // When localConfigVersion is 0, only lastCheckNanos is updated. With local version 5 and
          // server version 7 the config is refreshed; with 7 and 7 only the check time is
          // recorded.
          ApiConfig.configVersion = Long.parseLong(configVersion);
          // A newer configuration version on the server triggers a refresh
          if (ApiConfig.localConfigVersion != 0L && ApiConfig.configVersion > ApiConfig.localConfigVersion)
            ApiConfig.refreshConfig();
          else
            ApiConfig.lastCheckNanos = System.nanoTime();
        }
        connection.getDate();
        response.latencyMs = latencyMs;
        response.responseCode = responseCode;
        response.serverDate = date;
        response.body = body;
      }
      catch (Exception e)
      {
        // Catches failures from the URL, the connect, the header parsing and body reading.
        ApiConfig.networkFailed.set(true);
        updateServerScores(keyPrefix, keyName, keySuffix, result, stats);
        String hint = SdkConfig.errorHint;
      }
    }
  }

  /**
   * Same setup as openPostConnection, but for a bodiless GET.
   */
  public static HttpURLConnection openGetConnection(String url)
  {
    HttpURLConnection connection = null;
    try
    {
      connection = (HttpURLConnection)new URL(url).openConnection();
      if (connection != null)
      {
        connection.setRequestMethod("GET");
        connection.setInstanceFollowRedirects(false);
        // The connect timeout comes from SdkConfig, so 3 seconds gives 3000 ms, while the read
        // timeout stays at 5000 ms. A negative setting makes this call throw, and the connection
        // is returned with the rest of its setup skipped.
        connection.setConnectTimeout(SdkConfig.connectTimeoutSeconds * 1000);
        connection.setReadTimeout(5000);
        connection.setRequestProperty("Connection", "Keep-Alive");
        connection.setRequestProperty("Charset", "UTF-8");
        connection.setRequestProperty("Host", "dns.alidns.com");
        if (connection instanceof HttpsURLConnection)
        {
          ((HttpsURLConnection)connection).setHostnameVerifier(hostnameVerifier);
          return connection;
        }
      }
      return connection;
    }
    catch (Exception | Error e)
    {
      return connection;
    }
  }

  /**
   * Wall-clock milliseconds. get passes a fresh DnsClient as the clock of the SchedulerConfig it
   * builds.
   */
  @Override
  public long currentTime()
  {
    return System.currentTimeMillis();
  }

  /**
   * Builds a SchedulerConfig with one JobPolicy for each configured ColumnType. The first values
   * are 30000 for DEFAULT, 1000 for HIGHEST and 86400000 for VERY_LOW, and each policy has
   * 86400000 as its second value.
   */
  @Override
  public Object get()
  {
    DnsClient clock = new DnsClient();
    HashMap policies = new HashMap<>();
    Set flags = Collections.EMPTY_SET;
    if (flags == null)
      throw new NullPointerException("Null flags");
    policies.put(ColumnType.DEFAULT, new JobPolicy(30000L, 86400000L, flags));
    if (flags == null)
      throw new NullPointerException("Null flags");
    policies.put(ColumnType.HIGHEST, new JobPolicy(1000L, 86400000L, flags));
    if (flags == null)
      throw new NullPointerException("Null flags");
    JobFlag[] idleFlags = { JobFlag.DEVICE_IDLE };
    // VERY_LOW gets an unmodifiable set holding only DEVICE_IDLE; the other two policies share the
    // empty set.
    Set idleOnly = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
    if (idleOnly == null)
      throw new NullPointerException("Null flags");
    policies.put(ColumnType.VERY_LOW, new JobPolicy(86400000L, 86400000L, idleOnly));
    // Throws if ColumnType has more constants than the three configured here, so every new
    // ColumnType needs a policy.
    if (policies.keySet().size() < ColumnType.values().length)
      throw new IllegalStateException("Not all priorities have been configured");
    new HashMap<>();
    return new SchedulerConfig(clock, policies);
  }

  /**
   * Logs the code, the description and the converted IM error text under tag "b".
   */
  @Override
  public void onError(int code, String desc)
  {
    TuiLog.i("b", StringOps.newBuilderIntStrings(code, "setBuildInfo code:", " desc:").append(ErrorMessageConverter.convertIMError(code, desc)).toString());
  }

  @Override
  public void onSuccess(Object result)
  {
    TuiLog.i("b", "setBuildInfo success");
  }
}
