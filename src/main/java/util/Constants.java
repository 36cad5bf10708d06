/*
 * Plain string keys: the tests write SOUND_ENABLED into the shared settings file and parse
 * SERVICE_UUID with UUID.fromString.
 */
package util;

/**
 * Preference keys and the Bluetooth service id that the screens share.
 */
public final class Constants {
    public static final String SOUND_ENABLED = "sound";
    public static final String PLAYER_NAME = "player1";
    public static final String OPPONENT_NAME = "player2";
    public static final String SERVICE_UUID = "8ce255c0-200a-11e0-ac64-0800200c9a66";

    private Constants() {
    }
}
