/*
 * Finds which zone rules apply to view nodes and reduces them to one action per node. Rules from
 * config are indexed by id, class and key. For each node, candidates are gathered from those
 * buckets and tested against it, and a passing rule attaches its action to whichever node its path
 * leads to. Every examined node also receives an empty action, so it appears in the result even
 * when no rule reaches it. resolve walks a whole subtree, while resolveSelf checks one node
 * against keyed rules only.
 */
package com.lanvotro.instrument.internal;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ZoneMatcher implements ConfigurableComponent {
    private final ImpressionRuleIndex ruleIndex;
    private final ZoneActionResolver actionResolver;
    private final ZoneMatchConfig config;
    private final TextFinder textFinder;

    public ZoneMatcher(ZoneActionResolver zoneActionResolver, ZoneMatchConfig zoneMatchConfig, TextFinder textFinder) {
        this.ruleIndex = new ImpressionRuleIndex();
        this.actionResolver = zoneActionResolver;
        this.config = zoneMatchConfig;
        this.textFinder = textFinder;
    }

    /**
     * Actions are keyed by the node each rule points to, not necessarily the node tested. For
     * example, a rule with path [-1] matched on a button stores its action under the button's
     * parent.
     */
    private MultiValueMap<ViewNode, ZoneAction> collectMatches(ViewNode view, Set<ZoneRule> rules, String idKey, String labelKey) {
        var actions = new MultiValueMap<ViewNode, ZoneAction>();

        for (var rule : rules) {
            var match = matchRule(view, rule, idKey, labelKey);

            if (match != null) {
                actions.put(match, rule.getAction());
            }
        }

        // An EmptyZoneAction resolves to an empty zone id, which lets the tracker drop or detach a
        // stale entry for this view.
        if (!actions.keys().contains(view)) {
            // this will make sure all valid views appear in the resulting set
            actions.put(view, new EmptyZoneAction());
        }

        return actions;
    }

    // this returns null if there's no match

    private ViewNode matchRule(ViewNode node, ZoneRule rule, String idKey, String labelKey) {
        // Checks run in the order id, class, text, key, label. A non-empty rule field must match
        // and an empty one is skipped, so a rule with every field empty and no path matches any
        // node.
        var node2 = node;

        var id = rule.getId();
        if (!id.isEmpty()) {
            if (!id.equals(node2.getId())) {
                return null;
            }
        }

        var klass = rule.getClassName();
        if (!klass.isEmpty()) {
            if (!klass.equals(node2.className)) {
                return null;
            }
        }

        var text = rule.getText();
        if (!text.isEmpty()) {
            // Text is a substring test on the node's text, while id and class must be equal.
            if (!node2.getText().contains(text)) {
                return null;
            }
        }

        var key = rule.getKey();
        if (!key.isEmpty()) {
            // The rule key is compared only with the two configured key values, not with anything
            // on the node, so the outcome is the same for every node.
            var matches = key.equals(idKey);
            if (!matches) {
                matches = key.equals(labelKey);

                if (!matches) {
                    return null;
                }
            }
        }

        var label = rule.getLabel();
        var matchesLabels = true;

        if (!label.isEmpty()) {
            // Search depth for the label: 1 checks only the node itself, and 5 also reaches four
            // levels down when the rule has an id or a class.
            var levels = 1;

            if (!(rule.getId().isEmpty() && rule.getClassName().isEmpty())) {
                // rules keyed by id or class look for the label deeper in the subtree

                levels = 5;
            }

            var text2 = textFinder.findText(node2, levels);
            if (!text2.isEmpty()) {
                matchesLabels = StringUtils2.matches(text2, label);
            }
            else {
                // no label found
                matchesLabels = false;
            }
        }

        if (!matchesLabels) {
            return null;
        }

        // rule is matched, follow its path from this node
        var path = rule.getPath();

        // Each path step either climbs that many parents (negative) or picks that child index. For
        // example, [-1, 2] moves to the parent, then to its third child. An out-of-range index or
        // climbing past the root yields null, which the caller treats as no match.
        if (path.length > 0) {
            for (var index : path) {
                if (node2 == null) {
                    return null;
                }

                if (index < 0) {
                    // negative count indicates we need to go up the tree
                    var ups = Math.abs(index);

                    for (int i = 0; i < ups; i++) {
                        node2 = node2.getParent();

                        if (node2 == null) {
                            break;
                        }
                    }
                } else {
                    // go down the tree
                    var children = node2.getChildren();
                    if (children.size() > index) {
                        node2 = children.get(index);
                    } else {
                        node2 = null;
                    }
                }
            }
        }

        return node2;
    }

    /**
     * Each node's collected actions are reduced by ZoneActionResolver to one result, so a node
     * reached by several rules ends with a single zone id.
     */
    private Map<ViewNode, ZoneActionResult> toActions(MultiValueMap<ViewNode, ZoneAction> actions) {
        var result = new HashMap<ViewNode, ZoneActionResult>();

        var it = actions.keys().iterator();

        while (it.hasNext()) {
            var branchAction = it.next();
            var actionResult = ZoneActionResolver.resolveAction(actions.get(branchAction));
            result.put(branchAction, actionResult);
        }

        return result;
    }

    /**
     * Depth-first over the subtree, merging each node's matches into the shared map. A rule with a
     * path can add actions to a node visited earlier or later.
     */
    private void collectTree(ViewNode node, MultiValueMap<ViewNode, ZoneAction> actions) {
        if (node == null) {
            return;
        }

        actions.putAll(resolveZones(node));

        for (var child : node.getChildren()) {
            collectTree(child, actions);
        }
    }

    /**
     * The key buckets are looked up with the configured label and id keys, not with anything from
     * the node, so keyed rules are candidates for every node. Unkeyed rules are always added too,
     * and the HashSet drops rules found through more than one bucket.
     */
    private MultiValueMap<ViewNode, ZoneAction> resolveZones(ViewNode node) {
        var applicableRules = new HashSet<ZoneRule>();

        var labelKey = config.getLabelKey();
        var idKey = config.getIdKey();

        applicableRules.addAll(ruleIndex.getRulesById(node.getId()));
        applicableRules.addAll(ruleIndex.getRulesByClass(node.className));
        applicableRules.addAll(ruleIndex.getRulesByText(labelKey));
        applicableRules.addAll(ruleIndex.getRulesByText(idKey));
        applicableRules.addAll(ruleIndex.getUnkeyedRules());

        return collectMatches(node, applicableRules, idKey, labelKey);
    }

    public final Map<ViewNode, ZoneActionResult> resolve(ViewNode view) {
        var nodes = new MultiValueMap<ViewNode, ZoneAction>();
        collectTree(view, nodes);
        return toActions(nodes);
    }

    @Override
    public final void applyConfig(final RemoteConfig config) {
        // Rules are added on top of those already indexed; nothing is cleared first.
        final Iterator<ZoneRule> iterator = config.getZoneRules().iterator();
        while (iterator.hasNext()) {
            ruleIndex.addRule(iterator.next());
        }
    }

    public final Map<ViewNode, ZoneActionResult> resolveSelf(ViewNode view) {
        var nodes = new MultiValueMap<ViewNode, ZoneAction>();

        // A null view gives an empty map.
        if (view == null) {
            return toActions(nodes);
        }

        var applicableRules = new HashSet<ZoneRule>();

        var labelKey = config.getLabelKey();
        var idKey = config.getIdKey();

        // Unlike resolveZones, unkeyed rules are left out here, so a rule with no id, class or key
        // never matches through this path.
        applicableRules.addAll(ruleIndex.getRulesById(view.getId()));
        applicableRules.addAll(ruleIndex.getRulesByClass(view.className));
        applicableRules.addAll(ruleIndex.getRulesByText(labelKey));
        applicableRules.addAll(ruleIndex.getRulesByText(idKey));

        nodes.putAll(collectMatches(view, applicableRules, idKey, labelKey));

        return toActions(nodes);
    }
}
