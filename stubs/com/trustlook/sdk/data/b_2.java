// Stand-in for the Trustlook antivirus SDK's per-app scan result (com.trustlook.sdk.data), which no registry here serves:
// k app name, c package name, b checksum, e risk score, f meta, g virus names, h summary.
package com.trustlook.sdk.data;

import java.util.List;

public class b_2 {
    public String k;
    public String c;
    public String b;
    public int e;
    public List<String> f;
    public List<String> g;
    public String h = "";
}
