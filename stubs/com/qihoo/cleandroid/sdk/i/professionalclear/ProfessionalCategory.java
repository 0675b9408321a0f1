// Stand-in for the 360 Clean SDK's ProfessionalCategory (com.qihoo.cleandroid.sdk.i.professionalclear), which no registry here serves.
package com.qihoo.cleandroid.sdk.i.professionalclear;

import java.util.ArrayList;
import java.util.List;

public class ProfessionalCategory {
    public String desc;
    public int descID;
    public int clearType;
    public int viewType;
    public int count;
    public long size;
    public boolean isSelected;
    public List<ProfessionalInfo> professionalInfoList = new ArrayList<>();
}
