package com.belnovex.android;

/**
 * Stand-in for the push SDK's key table (com.belnovex.android.FPConstants), which
 * com/belnovex/android/FPUtility reads for its preference and request keys; the SDK is not served.
 * The SDK hides its key names; here each getter returns a plain name of its own (the getter's
 * name), which is enough for keys that only this app writes and reads.
 */
public final class FPConstants {
    private static final FPConstants instance = new FPConstants();

    /** Whether the SDK may keep its state in a file on shared storage (off: preferences only). */
    public static boolean fileAccessEnabled = false;

    private FPConstants() {
    }

    public static FPConstants getInstance() {
        return instance;
    }

    public String ak() {
        return "ak";
    }

    public String apr() {
        return "apr";
    }

    public String avc() {
        return "avc";
    }

    public String avn() {
        return "avn";
    }

    public String cc() {
        return "cc";
    }

    public String cd() {
        return "cd";
    }

    public String cm() {
        return "cm";
    }

    public String dak() {
        return "dak";
    }

    public String dapr() {
        return "dapr";
    }

    public String davc() {
        return "davc";
    }

    public String davn() {
        return "davn";
    }

    public String dcc() {
        return "dcc";
    }

    public String dcmi() {
        return "dcmi";
    }

    public String dcmird() {
        return "dcmird";
    }

    public String ddt() {
        return "ddt";
    }

    public String dfpv() {
        return "dfpv";
    }

    public String di() {
        return "di";
    }

    public String diei() {
        return "diei";
    }

    public String dpr() {
        return "dpr";
    }

    public String dsv() {
        return "dsv";
    }

    public String dt() {
        return "dt";
    }

    public String dti() {
        return "dti";
    }

    public String dtn() {
        return "dtn";
    }

    public String dtz() {
        return "dtz";
    }

    public String era() {
        return "era";
    }

    public String erap() {
        return "erap";
    }

    public String esa() {
        return "esa";
    }

    public String fis() {
        return "fis";
    }

    public String fpv() {
        return "fpv";
    }

    public String i() {
        return "i";
    }

    public String iei() {
        return "iei";
    }

    public String pak() {
        return "pak";
    }

    public String pdc() {
        return "pdc";
    }

    public String pdt() {
        return "pdt";
    }

    public String pk() {
        return "pk";
    }

    public String pr() {
        return "pr";
    }

    public String psk() {
        return "psk";
    }

    public String pti() {
        return "pti";
    }

    public String sv() {
        return "sv";
    }

    public String ti() {
        return "ti";
    }

    public String tn() {
        return "tn";
    }

    public String tz() {
        return "tz";
    }

    public String xak() {
        return "xak";
    }

    public String xakatr() {
        return "xakatr";
    }

    public String xfp() {
        return "xfp";
    }

    public String xix() {
        return "xix";
    }

    public String xml() {
        return "xml";
    }

    public String xos() {
        return "xos";
    }

    public String xosn() {
        return "xosn";
    }

    public String xpkg() {
        return "xpkg";
    }

    public String xsk() {
        return "xsk";
    }

    public String xtk() {
        return "xtk";
    }
}
