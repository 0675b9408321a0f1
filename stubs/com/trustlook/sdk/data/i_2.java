// Stand-in for the Trustlook antivirus SDK's service region (com.trustlook.sdk.data), which no registry here serves.
package com.trustlook.sdk.data;

public enum i_2 {
    INTL
}
