package com.mivorio.dev298605.app408796;

public final class EasingFunctions {
    /**
     * Cubic ease-out starting at 0: {@code t} runs from 0 to {@code c}, the result from 0 to {@code b}.
     */
    public static float easeOutCubic(final float t, final float b, final float c) {
		// Example: t = c/2 gives tr = -0.5, so the result is 0.875 * b. With c = 0 the result is
		// NaN or infinite.
		final float tr = t / c - 1.0f;
		return (tr * (tr * tr) + 1.0f) * b + 0.0f;
	}
}
