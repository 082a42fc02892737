/*
 * Buckets zone rules by id, class name and key so a matcher can fetch only candidate rules for a
 * node. Rules with none of the three are kept in a plain list returned by getUnkeyedRules.
 */
package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ImpressionRuleIndex {
    private final MultiValueMap<String, ZoneRule> idRules = new MultiValueMap<>();
    private final MultiValueMap<String, ZoneRule> classRules = new MultiValueMap<>();
    private final MultiValueMap<String, ZoneRule> textRules = new MultiValueMap<>();
    private final List<ZoneRule> rulesList = new ArrayList<>();

    public final List<ZoneRule> getUnkeyedRules() {
        return this.rulesList;
    }

    public final Set<ZoneRule> getRulesById(String id) {
        return idRules.get(id);

    }

    /**
     * A rule with several non-empty fields is filed under each of them and can come back from more
     * than one lookup. The matcher gathers results into a HashSet, which drops such repeats.
     */
    public final void addRule(ZoneRule rule) {
        var newId = rule.getId();
        if (!newId.isEmpty()) {
            idRules.put(newId, rule);
        }

        var classRule = rule.getClassName();
        if (!classRule.isEmpty()) {
            classRules.put(classRule, rule);
        }

        // The text bucket is filled from the rule's key, not its text field, and the matcher looks
        // it up with configured key values.
        var textRule = rule.getKey();

        if (!textRule.isEmpty()) {
            textRules.put(textRule, rule);
        }

        if (newId.isEmpty() && classRule.isEmpty() && textRule.isEmpty()) {
            rulesList.add(rule);
        }
    }

    public final Set<ZoneRule> getRulesByClass(String str) {
        return classRules.get(str);

    }

    public final Set<ZoneRule> getRulesByText(String str) {
        return textRules.get(str);

    }
}
