/*
 * Dagger factory that builds a new DefaultErrorMapper on each get call. ProviderHolder holds one
 * shared factory.
 */
package app.error2;

import dagger.internal.Factory;

public final class ErrorMapperProvider implements Factory {
   @Override
   public final Object get() {
      return new DefaultErrorMapper();
   }

   public static final class ProviderHolder {
      public static final ErrorMapperProvider INSTANCE = new ErrorMapperProvider();
   }
}
