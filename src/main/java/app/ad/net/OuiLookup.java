/*
 * Shared holder for the vendor table that MacVendorTask fills on first use.
 */
package app.ad.net;

import java.util.Properties;

public class OuiLookup {

    public static OuiLookup instance;
    public static Properties vendors;

}
