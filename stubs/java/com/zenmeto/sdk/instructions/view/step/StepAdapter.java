// Stand-in for the onboarding SDK's com.zenmeto.sdk.instructions.view.step.StepAdapter (not in the tree,
// not served): only its row item Step (id, icon, text), which the workflow builds.
package com.zenmeto.sdk.instructions.view.step;

public class StepAdapter {
    public static class Step {
        private final int id;
        private final int icon;
        private final int text;

        public Step(int id, int icon, int text) {
            this.id = id;
            this.icon = icon;
            this.text = text;
        }

        public int getId() { return id; }
        public int getIcon() { return icon; }
        public int getText() { return text; }
    }
}
