/*
 * Holds five fixed UUIDs, parsed once by the static initializer when the class loads.
 */
package app.ids;

import java.util.UUID;

/**
 * Fixed UUID constants used by the app.
 */
public final class ServiceIds {

    public static final UUID serviceUuid;
    public static final UUID characteristicUuid;
    public static final UUID notifyUuid;
    public static final UUID writeUuid;
    public static final UUID descriptorUuid;


    static {
        // UUID.fromString throws on a malformed string, which would fail class initialization, so
        // these literals must stay in canonical form.
        serviceUuid = UUID.fromString("96b32a9b-224e-4dac-8d90-03993b607fc9");
        characteristicUuid = UUID.fromString("5136d755-9f26-41b2-aa83-584a67ade6de");
        notifyUuid = UUID.fromString("30feafb6-ea80-41a1-9225-212f5f91e2bf");
        writeUuid = UUID.fromString("cfd2375d-76d3-441b-b3c7-c3de709034d0");
        descriptorUuid = UUID.fromString("f82d792a-6e68-4c05-ba59-70aab5d6d5af");

    }
}
