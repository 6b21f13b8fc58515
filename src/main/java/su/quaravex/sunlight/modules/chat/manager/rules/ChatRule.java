/*
 * One compiled, case-insensitive regex rule; a match equal to an ignored word, ignoring case, is
 * neither counted nor replaced.
 */
package su.quaravex.sunlight.modules.chat.manager.rules;

import java.util.*;
import java.util.regex.*;

public class ChatRule {

	public enum Type {
		REPLACE,
		DENY,
	}

	private final Pattern pattern;
	private final Type type;
	private final String replace;
	private final Set<String> ignoredWords;

	public ChatRule(String id, String regex, Type type, String replace, Set<String> ignoredWords) {
		this.pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
		this.type = type;
		this.replace = replace;
		this.ignoredWords = ignoredWords;
	}

	public Type getType() {
		return type;
	}

	private boolean isIgnored(String match) {
		return ignoredWords.stream().anyMatch(match::equalsIgnoreCase);
	}

	public boolean matches(String message) {
		// True when any match is not ignored: with \w*darn\w* and the ignored word darnel, "Darnel
		// boom" gives false.
		return pattern.matcher(message).results().anyMatch(r -> !isIgnored(r.group()));
	}

	public String replace(String message) {
		// quoteReplacement keeps $ and \ in the text literal; an ignored match is put back
		// unchanged.
		return pattern.matcher(message).replaceAll(r -> Matcher.quoteReplacement(isIgnored(r.group()) ? r.group() : replace));
	}
}
