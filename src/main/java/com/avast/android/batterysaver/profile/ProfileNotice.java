package com.avast.android.batterysaver.profile;

import com.avast.android.batterysaver.logging.Alfs;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

/**
 * Data class containing notice about a profile and its source.
 */
public class ProfileNotice {

	/**
	 * These ids are the text that toString writes and parse reads back. Renumbering makes
	 * previously written strings map to another source or to null.
	 */
	public enum Source {
		SKIPPED_LEARNING (0), PROFILE_LEARNED(1), PROFILE_NOT_LEARNED(2);
		private Integer id;
		private static final Map<Integer, Source> sourcesById = new HashMap<Integer, Source>();

		static {
			for (Source source : values()) {
				sourcesById.put(source.getId(), source);
			}
		}

		private Source(Integer id) {
			this.id = id;
		}

		public Integer getId() {
			return id;
		}

		/**
		 * Returns null for an unknown or null id.
		 */
		public static Source fromId(Integer id) {
			return sourcesById.get(id);
		}
	}

	private Source source;
	private String message;

	public ProfileNotice(Source source, String message) {
		this.source = source;
		this.message = message;
	}

	public Source getSource() {
		return source;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Returns a string representation of the object.
	 */
	@Override
	public String toString() {
		// Format is "<id>==<message>"; for example, PROFILE_LEARNED with "hi" gives "1==hi".
		return getSource().getId() + "==" + getMessage();
	}

	/**
	 * Indicates whether some other object is "equal to" this one.
	 *
	 * @param o the reference object with which to compare.
	 * @return {@code true} if this object is the same as the obj argument; {@code false} otherwise.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		// Equality and hash both go through toString, so two notices are equal when their source
		// id and message text match.
		return o.toString().equals(toString());
	}

	/**
	 * Returns a hash code value for the object.
	 */
	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	/**
	 * Parses the provided notice as a string and converts it into {@link ProfileNotice} object.
	 */
	public static ProfileNotice parse(String notice) {
		if (notice == null || notice.isEmpty()) {
			Alfs.profile.debug("The supplied string is null or empty.");
			return null;
		}

		String[] parts;
		try {
			// There is no split limit, so only the text up to a second "==" becomes the message:
			// "1==a==b" yields "a". Input made only of separators, such as "====", gives an empty
			// array.
			parts = notice.split("==");

			if (parts.length == 0) {
				Alfs.profile.debug("There is nothing to separate in the supplied string.");
				return null;
			}

			// A non-numeric or empty first part, as in "==x", throws NumberFormatException, which
			// is caught below.
			Source source = Source.fromId(Integer.valueOf(parts[0]));

			if (source == null) {
				Alfs.profile.debug(parts[0] + "is not a valid source of Profile notice");
				return null;
			}
			return new ProfileNotice(source, parts.length > 1 ? parts[1] : "");

		} catch (NumberFormatException e) {
			Alfs.profile.debug(e, "Notice source is not a number.");
		} catch (NullPointerException e) {
			Alfs.profile.debug(e, "Supplied separator is null.");
		} catch (PatternSyntaxException e) {
			Alfs.profile.debug(e, "Syntax of the supplied separator is not valid.");
		}

		return null;
	}
}
