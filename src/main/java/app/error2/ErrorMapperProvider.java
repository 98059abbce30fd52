package app.error2;

import functions.InstanceFactory;

/**
 * Each get() builds a new DefaultErrorMapper. ProviderHolder keeps one shared provider.
 */
public final class ErrorMapperProvider implements InstanceFactory {
   @Override
   public final Object get() {
      return new DefaultErrorMapper();
   }

   public static final class ProviderHolder {
      public static final ErrorMapperProvider INSTANCE = new ErrorMapperProvider();
   }
}
