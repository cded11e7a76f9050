/*
 * Exposes one permission name string, C2D_MESSAGE, as a constant nested under permission.
 */
package com.ixrania.sabedoria_mensagens;

public final class Manifest
{
  public static final class permission
  {
    public static final java.lang.String C2D_MESSAGE = "com.ixrania.sabedoria_mensagens.permission.C2D_MESSAGE";
  }
}
