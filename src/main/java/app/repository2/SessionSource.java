package app.repository2;

import app.model.BleConnectionParams;

import core.Empty;

/**
 * Supplies BLE connection parameters and creates a session from given parameters.
 */
public interface SessionSource {
   BleConnectionParams getAccount();

   Empty createSession(BleConnectionParams params);
}
