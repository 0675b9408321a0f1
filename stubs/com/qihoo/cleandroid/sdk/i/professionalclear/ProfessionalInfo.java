// Stand-in for the 360 Clean SDK's ProfessionalInfo (com.qihoo.cleandroid.sdk.i.professionalclear), which no registry here serves.
package com.qihoo.cleandroid.sdk.i.professionalclear;

public class ProfessionalInfo {
    public String path;
    public long size;
    public boolean isSelected;
}
