// Stand-in for the Bukkit API: a recipe's key.
package org.bukkit;

public class NamespacedKey {
	private final String namespace, key;

	private NamespacedKey(String namespace, String key) {
		this.namespace = namespace;
		this.key = key;
	}

	public static NamespacedKey minecraft(String key) {
		return new NamespacedKey("minecraft", key);
	}

	@Override
	public String toString() {
		return namespace + ":" + key;
	}
}
