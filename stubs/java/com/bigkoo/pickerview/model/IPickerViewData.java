// Replacement for the picker library (not served by the registries here): an entry's shown text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
