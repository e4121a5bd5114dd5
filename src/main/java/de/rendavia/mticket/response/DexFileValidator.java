/*
 * Decides per file whether a copy goes ahead, using a check chosen by the constructor; the
 * constructor arguments are not kept.
 */
package de.rendavia.mticket.response;

import java.io.File;

final class DexFileValidator implements FileCopyFilter {

	// Selects which check shouldCopy performs, set by the chosen constructor.
	private final int mode;

	DexFileValidator() {
		mode = 0;
	}

	DexFileValidator(byte[] bytes) {
		mode = 1;
	}

	DexFileValidator(char[] chars) {
		mode = 2;
	}

	@Override
	public final boolean shouldCopy(Object service, File source, File dest) {
		int mode = this.mode;
		// Mode 1 returns whether the path returned by a reflected method on the service's class
		// exists; mode 2 always returns true.
		if (mode != 0) {
			if (mode != 1) {
				return true;
			}
			String path = ReflectionUtils.invokeMethod(service.getClass(), String.class, File.class, source, File.class, dest);
			return new File(path).exists();
		}
		try {
			// Mode 0 returns true only when the reflected DexFile check on the source path yields
			// false; a true result or a missing class gives false.
			if (!ReflectionUtils
					.invokeBooleanMethod(Class.forName("dalvik.system.DexFile"), Boolean.class, String.class, source.getPath())
					.booleanValue()) {
				return true;
			}
		} catch (ClassNotFoundException e) {
		}
		return false;
	}

}
