/*
 * Holds the C2D_MESSAGE permission name as a string constant.
 */
package com.facebook.core;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="ca.elvemex.bigwingame.permission.C2D_MESSAGE";
  }
}
