// Stand-in for the Bukkit API.
package org.bukkit.entity;

public enum EntityType { COW, SHEEP, PIG, HORSE, RABBIT, CHICKEN, ZOMBIE, VILLAGER, CREEPER, SKELETON, PLAYER }
