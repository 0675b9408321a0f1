// Stand-in for the 360 Clean SDK's ProfessionalApp (com.qihoo.cleandroid.sdk.i.professionalclear), which no registry here serves.
package com.qihoo.cleandroid.sdk.i.professionalclear;

public class ProfessionalApp {
    public String packageName;
}
