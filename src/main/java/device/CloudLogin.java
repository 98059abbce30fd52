/*
 * Holds the parts of a cloud login as immutable strings: user, token, cloud and port.
 */
package device;

import java.util.UUID;

public final class CloudLogin {
  public final String user;
  public final String token;
  public final String cloud;
  public final String port;

  public CloudLogin(UUID id, String user, String token, String cloud, String port) {
    this.user = user;
    this.token = token;
    this.cloud = cloud;
    this.port = port;
  }
}
