/*
 * Carries one ad revenue report, where each text field starts as an empty string and revenue
 * starts at zero.
 */
package statistics;

public class AdRevenueInfo {
    public double revenue = 0.0;
    public String adUnitName;
    public String mediation;
    public String adNetwork;
    public String adFormat;
    public String currency;

    public AdRevenueInfo() {
        adUnitName = "";
        mediation = "";
        adNetwork = "";
        adFormat = "";
        currency = "";
    }
}
