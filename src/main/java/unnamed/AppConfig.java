/*
 * Holds up to nineteen string settings copied by position from an array, with one getter each.
 * Indices 0 to 15 are required, while 16 to 18 are optional and stay null when the array is too
 * short.
 */
package unnamed;

public class AppConfig {
    private String key0, key1, key2, key3, key4, key5, key6, key7, key8, key9, key10,
            key11, key12, key13, key14, key15, key16, key17, key18;

    /**
     * Throws ArrayIndexOutOfBoundsException if keys has fewer than 16 entries, and
     * NullPointerException if keys is null. Elements are stored as given, with no checks on their
     * values.
     */
    public AppConfig(String[] keys) {
        this.key0 = keys[0];
        this.key1 = keys[1];
        this.key2 = keys[2];
        this.key3 = keys[3];
        this.key4 = keys[4];
        this.key5 = keys[5];
        this.key6 = keys[6];
        this.key7 = keys[7];
        this.key8 = keys[8];
        this.key9 = keys[9];
        this.key10 = keys[10];
        this.key11 = keys[11];
        this.key12 = keys[12];
        this.key13 = keys[13];
        this.key14 = keys[14];
        this.key15 = keys[15];
        // Out-of-range reads are caught here. With 17 entries, key16 is set, reading keys[17]
        // throws, key17 and key18 stay null, and a stack trace is printed.
        try {
            this.key16 = keys[16];
            this.key17 = keys[17];
            this.key18 = keys[18];
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String getKey0() {
        return key0;
    }

    public String getKey1() {
        return key1;
    }

    public String getKey2() {
        return key2;
    }

    public String getKey3() {
        return key3;
    }

    public String getKey4() {
        return key4;
    }

    public String getKey5() {
        return key5;
    }

    public String getKey6() {
        return key6;
    }

    public String getKey7() {
        return key7;
    }

    public String getKey8() {
        return key8;
    }

    public String getKey9() {
        return key9;
    }

    public String getKey10() {
        return key10;
    }

    public String getKey11() {
        return key11;
    }

    public String getKey12() {
        return key12;
    }

    public String getKey13() {
        return key13;
    }

    public String getKey14() {
        return key14;
    }

    public String getKey15() {
        return key15;
    }

    public String getKey16() { return key16; }

    public String getKey17() { return key17; }

    public String getKey18() { return key18; }
}
