// Stand-in for the Trustlook antivirus SDK's scan listener (com.trustlook.sdk.cloudscan), which no registry here serves:
// a cancelled, b error, c results, d progress, e started.
package com.trustlook.sdk.cloudscan;

import com.trustlook.sdk.data.b_2;

import java.util.List;

public abstract class k_2 {
    public abstract void a();

    public abstract void b(int error, String message);

    public abstract void c(List<b_2> results);

    public abstract void d(int progress, int total, b_2 result);

    public abstract void e();
}
