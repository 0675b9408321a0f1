// Stand-in for the 360 Clean SDK's IDeleteFunc (com.qihoo.cleandroid.sdk.i), which no registry here serves.
package com.qihoo.cleandroid.sdk.i;

import java.io.File;

public interface IDeleteFunc {
    boolean deleteFile(File file);
}
