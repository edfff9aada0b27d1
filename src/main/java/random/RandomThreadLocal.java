package random;

import java.util.Random;

import app.report.FallbackRandom;

// Per-thread source: kind 0 yields java.util.Random, any other kind a FallbackRandom.
public final class RandomThreadLocal extends ThreadLocal<Random> {
	public final int kind;

	public RandomThreadLocal(int i) {
		kind = i;
	}

	@Override
	public final Random initialValue() {
		switch (kind) {
			case 0:
				return new Random();
			default:
				return new FallbackRandom();
		}
	}
}
