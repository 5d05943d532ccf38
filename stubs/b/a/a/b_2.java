/*
 * Stand-in: the formula screen's name for exp4j's Expression (net.objecthunter:exp4j).
 * Only the members BTY2mg calls; each hands on to exp4j.
 */
package b.a.a;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ValidationResult;

public class b_2 {
    private final Expression expression;

    b_2(Expression expression) {
        this.expression = expression;
    }

    /** Expression.validate(checkVariablesSet). */
    public V a(boolean checkVariablesSet) {
        return new V(expression.validate(checkVariablesSet));
    }

    /** Expression.setVariable. */
    public b_2 a(String name, double value) {
        expression.setVariable(name, value);
        return this;
    }

    /** Expression.evaluate. */
    public double a() {
        return expression.evaluate();
    }

    /** exp4j's ValidationResult. */
    public static class V {
        private final ValidationResult result;

        V(ValidationResult result) {
            this.result = result;
        }

        /** ValidationResult.isValid. */
        public boolean a() {
            return result.isValid();
        }
    }
}
