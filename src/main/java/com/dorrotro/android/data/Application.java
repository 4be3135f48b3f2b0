/*
 * Keeps the running application in a static field that onCreate sets, so getInstance is null
 * before then, and builds one manager per class on first request through getManager.
 */
package com.dorrotro.android.data;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The application object named in the manifest. It gives the managers a context and keeps one
 * instance of each for as long as it lives.
 */
public class Application extends android.app.Application {

	private static Application instance;

	private final Map<Class<?>, Object> managers = new HashMap<Class<?>, Object>();

	public static Application getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/**
	 * @return The manager of this type, created by factory on first use.
	 */
	public synchronized <T> T getManager(Class<T> type, Supplier<T> factory) {
		Object manager = managers.get(type);
		// The lock gives concurrent first callers one shared instance; a null result is stored, so
		// get returns null again and the factory reruns next time.
		if (manager == null) {
			manager = factory.get();
			managers.put(type, manager);
		}
		return type.cast(manager);
	}

}
