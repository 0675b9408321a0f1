// Stand-in for the 360 Clean SDK's IProfessionalClear (com.qihoo.cleandroid.sdk.i.professionalclear), which no registry here serves: it knows no apps and finds nothing.
package com.qihoo.cleandroid.sdk.i.professionalclear;

import java.util.ArrayList;
import java.util.List;

public interface IProfessionalClear {
    default List<ProfessionalApp> getAppList() { return new ArrayList<>(); }

    default List<ProfessionalCategory> scanApp(ProfessionalApp app) { return new ArrayList<>(); }

    default void destroy() { }
}
