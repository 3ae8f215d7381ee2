/*
 * Declares the app's five custom permission names as string constants, nested in a permission
 * class so code can refer to them through Manifest.permission instead of repeating the literals.
 */
package com.syradex.one;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.syradex.one.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE="com.syradex.one.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG="com.syradex.one.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER="com.syradex.one.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER="com.syradex.one.permission.PUSH_WRITE_PROVIDER";
  }
}
