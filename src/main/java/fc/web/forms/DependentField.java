/*
 * Field base holding one attached Dependency. Each addDependency call replaces the previous one.
 */
package fc.web.forms;

public abstract class DependentField extends Field {

    Dependency dependency;

    public DependentField (String name) {
        super (name);
    }

    public void addDependency (Dependency dep) {
        this.dependency = dep;
    }

}
