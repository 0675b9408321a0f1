package statistics;

public class AdInfo {
    public double price = 0.0;
    public final String adUnit;
    public String source;
    public String network;
    public String format;
    public String currency;

    public AdInfo() {
        adUnit = "";
        source = "";
        network = "";
        format = "";
        currency = "";
    }
}
