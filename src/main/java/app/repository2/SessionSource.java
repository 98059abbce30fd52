/*
 * Contract for reading the current BleConnectionParams and starting a session from given ones.
 */
package app.repository2;

import app.model.BleConnectionParams;

import kotlin.Unit;

public interface SessionSource {
   BleConnectionParams getAccount();

   Unit createSession(BleConnectionParams params);
}
