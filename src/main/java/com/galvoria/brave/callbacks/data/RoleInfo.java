/*
 * Role fields that GameHolder fills from the login packet.
 */
package com.galvoria.brave.callbacks.data;

/**
 * The role that the SDK is told about.
 */
public class RoleInfo {
    public int roleId;
    public String roleName;
    public int level;
    public int zoneId;
    public String zoneName;
}
