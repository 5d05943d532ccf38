/*
 * Stand-in: the formula screen's name for exp4j's ExpressionBuilder (net.objecthunter:exp4j).
 * Only the members BTY2mg calls; each hands on to exp4j.
 */
package b.a.a;

import net.objecthunter.exp4j.ExpressionBuilder;

public class c {
    private final ExpressionBuilder builder;

    public c(String formula) {
        builder = new ExpressionBuilder(formula);
    }

    /** Declares a variable: ExpressionBuilder.variable. */
    public c a(String name) {
        builder.variable(name);
        return this;
    }

    /** Builds the expression: ExpressionBuilder.build. */
    public b_2 a() {
        return new b_2(builder.build());
    }
}
