/*
 * Reports whether location services are switched on, reading through whatever context
 * ContextHolder holds; a missing context or location service gives false.
 */
package di.provider;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.location.LocationManagerCompat;

import app.context.ContextHolder;

import status.LocationPermissionStatus;

public final class LocationEnabledChecker implements LocationPermissionStatus {
   public final ContextHolder contextHolder;
   public LocationEnabledChecker(ContextHolder contextHolder) {
      this.contextHolder = contextHolder;
   }
   @Override
   public final boolean getStatus() {
      Context context = contextHolder.get();
      if (context == null) return false;
      Object systemService = context.getSystemService("location");
      LocationManager locationManager;
      if ((systemService instanceof LocationManager)) {
         locationManager = (LocationManager) systemService;
      } else {
         locationManager = null;
      }
      if (locationManager != null) {
         // From API 28 the compat helper answers directly.
         if (Build.VERSION.SDK_INT >= 28) {
            return LocationManagerCompat.isLocationEnabled(locationManager);
         }
         // Below API 28 location counts as on when either provider is enabled; for example GPS off
         // and network on gives true.
         return locationManager.isProviderEnabled("network") || locationManager.isProviderEnabled("gps");
      }
      return false;
   }
}
