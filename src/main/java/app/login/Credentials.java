/*
 * Immutable pair of a name and a password, handed to the connect callback.
 */
package app.login;

public final class Credentials {
   public final String name;
   public final String password;

   public Credentials(String name, String password) {
      this.name = name;
      this.password = password;
   }
}
