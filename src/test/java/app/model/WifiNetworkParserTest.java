/*
 * Pins WifiNetwork.WifiNetworkParser, which reads one comma-separated line into a WifiNetwork.
 * Field 1 is the SSID with surrounding quotes removed, field 2 is the RSSI that picks a signal
 * level, and field 3 is the security index. Field 0 varies between lines and is never checked, and
 * a trailing newline is accepted.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class WifiNetworkParserTest {

    private static WifiNetwork parse(String line) {
        return WifiNetwork.WifiNetworkParser.parse(line);
    }

    @Test
    public void parsesOneLinePerSecurityType() {
        // field 3 is an index into the security types: 0 is the first (OPEN), 7 the last
        for (int index = 0; index < 8; index++) {
            // RSSI runs from -50 to -57 across the loop, all inside the MAX range, so only the
            // security value changes.
            WifiNetwork network = parse("1,\"Home net\"," + (-50 - index) + "," + index + "\n");
            assertEquals("Home net", network.ssid);
            assertEquals(WifiNetwork.SignalLevel.MAX, network.rssiLevel);
            // The stored value is one past the index: index 0 stores 1 and index 7 stores 8.
            assertEquals(index + 1, network.security);
        }
        assertEquals("WifiNetwork(ssid=Home net, rssiLevel=MAX, security=OPEN)", parse("1,\"Home net\",-50,0\n").toString());
        // An unquoted SSID is kept as written; index 4 gives WPA2_ENTERPRISE.
        assertEquals("WifiNetwork(ssid=Office, rssiLevel=MAX, security=WPA2_ENTERPRISE)", parse("2,Office,-50,4").toString());
    }

    @Test
    public void signalLevelFollowsTheRssiRanges() {
        assertEquals(WifiNetwork.SignalLevel.MAX, parse("1,a,-35,1").rssiLevel);
        // Boundaries: -60 is still MAX and -61 is MEDIUM; -75 is still MEDIUM and -76 is LOW.
        assertEquals(WifiNetwork.SignalLevel.MAX, parse("1,a,-60,1").rssiLevel);
        assertEquals(WifiNetwork.SignalLevel.MEDIUM, parse("1,a,-61,1").rssiLevel);
        assertEquals(WifiNetwork.SignalLevel.MEDIUM, parse("1,a,-75,1").rssiLevel);
        assertEquals(WifiNetwork.SignalLevel.LOW, parse("1,a,-76,1").rssiLevel);
        assertEquals(WifiNetwork.SignalLevel.LOW, parse("1,a,-100,1").rssiLevel);
        // outside every range: stronger than MAX counts as MAX, weaker than LOW as LOW
        assertEquals(WifiNetwork.SignalLevel.MAX, parse("1,a,-30,1").rssiLevel);
        assertEquals(WifiNetwork.SignalLevel.LOW, parse("1,a,-101,1").rssiLevel);
    }

    @Test
    public void badOrShortLinesThrow() {
        // One or three fields are too few and give IndexOutOfBoundsException; text where a number
        // belongs gives NumberFormatException.
        assertThrows(IndexOutOfBoundsException.class, () -> parse("0\n"));
        assertThrows(IndexOutOfBoundsException.class, () -> parse("1,\"Home\",-50"));
        assertThrows(NumberFormatException.class, () -> parse("1,\"Home\",strong,1"));
        assertThrows(NumberFormatException.class, () -> parse("1,\"Home\",-50,wpa"));
        // Index 8 is one past the eight security types, so the lookup is out of bounds.
        assertThrows(IndexOutOfBoundsException.class, () -> parse("1,\"Home\",-50,8"));
    }
}
