package fc.web.forms;

import fc.util.Argcheck;

import jakarta.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A form: its fields by name, and the form validators that check fields together.
 */
public class Form {

    /** A shared, unmodifiable empty list. */
    public static final List empty_list = Collections.EMPTY_LIST;

    private final String name;
    /**
     * LinkedHashMap keeps the add order, which handleSubmit and getContaining follow.
     */
    private final Map fields = new LinkedHashMap ();
    private final List formValidators = new ArrayList ();

    public Form (String name) {
        Argcheck.notnull (name, "name param was null");
        this.name = name;
    }

    public String getName () {
        return name;
    }

    /**
     * Adds a field. A field with the same name replaces the earlier one.
     */
    public Form add (Field field) {
        // A replacing field keeps the replaced field's place in the order, since LinkedHashMap
        // keeps the order on a repeated put.
        fields.put (field.getName (), field);
        return this;
    }

    public Field get (String fieldName) {
        return (Field) fields.get (fieldName);
    }

    public boolean containsField (String fieldName) {
        return fields.containsKey (fieldName);
    }

    /** Returns the fields whose names contain the given part, in the order they were added. */
    public List getContaining (String part) {
        List list = new ArrayList ();
        Iterator it = fields.values ().iterator ();
        while (it.hasNext ()) {
            Field field = (Field) it.next ();
            // Matches anywhere in the name; an empty part matches every field.
            if (field.getName ().indexOf (part) >= 0) {
                list.add (field);
            }
        }
        return list;
    }

    void addFormValidator (FormValidator validator) {
        formValidators.add (validator);
    }

    /**
     * Reads the request into a new FormData through each field, then runs every field
     * validator and every form validator. The message of each validator that fails is kept in
     * the returned FormData (see FormData.getValidateErrors).
     */
    public FormData handleSubmit (HttpServletRequest request) throws SubmitHackedException {
        FormData fd = new FormData ();
        // Every field reads the request before any validator runs, so a validator can look at
        // other fields' data.
        Iterator it = fields.values ().iterator ();
        while (it.hasNext ()) {
            ((Field) it.next ()).setValueFromSubmit (fd, request);
        }

        it = fields.values ().iterator ();
        while (it.hasNext ()) {
            Field field = (Field) it.next ();
            // Every validator runs even after one fails, so all failing messages are collected.
            for (int i = 0; i < field.validators.size (); i++) {
                FieldValidator v = (FieldValidator) field.validators.get (i);
                if (!v.validate (fd, request)) {
                    fd.addValidateError (v.getMessage ());
                }
            }
        }

        // Form validators run after all field validators, so their messages come last.
        for (int i = 0; i < formValidators.size (); i++) {
            FormValidator v = (FormValidator) formValidators.get (i);
            if (!v.validate (fd, request)) {
                fd.addValidateError (v.getMessage ());
            }
        }
        // Failed validation does not throw; callers check getValidateErrors.
        return fd;
    }
}
