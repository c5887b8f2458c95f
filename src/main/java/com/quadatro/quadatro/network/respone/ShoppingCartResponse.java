/*
 * Models a cart or order body. It holds totals as strings, a shipping address, store credit, and
 * lists of line items, shipments, adjustments, coupons and payments. Shipments refer to line items
 * only through variant ids in their manifests, and ShipmentsBean.getLineItems joins the two by
 * matching those ids against the order's line_items. Every type here implements Serializable, and
 * any nested object or list is null when the body omits it, so callers check before walking it.
 */
package com.quadatro.quadatro.network.respone;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable so a whole cart can pass through Java serialization; this works only because each
 * nested type also implements Serializable.
 */
public class ShoppingCartResponse implements Serializable {
    /**
     * number and state stay raw strings; nothing here checks state against a set of values.
     */
    private String number;
    private String state;
    /**
     * The raw amount string. The display_ fields are separate strings from the body; nothing here
     * formats one from another or checks that they agree.
     */
    private String total;
    private String display_total;
    private String display_item_total;
    private String display_ship_total;
    /**
     * Weight arrives only as display text; there is no numeric weight field.
     */
    private String display_total_weight;
    /**
     * The raw and display forms of the adjustment sum, as sent; the amounts in adjustments are not
     * added up here.
     */
    private String adjustment_total;
    private String display_adjustment_total;
    private String display_shipment_insurance_total;
    /**
     * An unparsed string; it is not turned into a date here.
     */
    private String created_at;
    /**
     * A single object, not a list, and null when the body omits it.
     */
    private StoreCreditBean store_credit;
    private ShipAddressBean ship_address;
    /**
     * The only list with per-line quantities and prices; getLineItems reads it to find the lines a
     * shipment carries.
     */
    private List<LineItemsBean> line_items;
    /**
     * Each shipment lists variant ids in its manifest rather than holding line items itself.
     */
    private List<ShipmentsBean> shipments;
    /**
     * adjustments, coupons and payments are each null, not empty, when their keys are missing.
     */
    private List<AdjustmentsBean> adjustments;
    private List<CouponsBean> coupons;
    private List<PaymentsBean> payments;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDisplay_total() {
        return display_total;
    }

    public void setDisplay_total(String display_total) {
        this.display_total = display_total;
    }

    public String getDisplay_item_total() {
        return display_item_total;
    }

    public void setDisplay_item_total(String display_item_total) {
        this.display_item_total = display_item_total;
    }

    public String getDisplay_ship_total() {
        return display_ship_total;
    }

    public void setDisplay_ship_total(String display_ship_total) {
        this.display_ship_total = display_ship_total;
    }

    public String getDisplay_total_weight() {
        return display_total_weight;
    }

    public void setDisplay_total_weight(String display_total_weight) {
        this.display_total_weight = display_total_weight;
    }

    public String getAdjustment_total() {
        return adjustment_total;
    }

    public void setAdjustment_total(String adjustment_total) {
        this.adjustment_total = adjustment_total;
    }

    public String getDisplay_adjustment_total() {
        return display_adjustment_total;
    }

    public void setDisplay_adjustment_total(String display_adjustment_total) {
        this.display_adjustment_total = display_adjustment_total;
    }

    public String getDisplay_shipment_insurance_total() {
        return display_shipment_insurance_total;
    }

    public void setDisplay_shipment_insurance_total(String display_shipment_insurance_total) {
        this.display_shipment_insurance_total = display_shipment_insurance_total;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public StoreCreditBean getStore_credit() {
        return store_credit;
    }

    public void setStore_credit(StoreCreditBean store_credit) {
        this.store_credit = store_credit;
    }

    public ShipAddressBean getShip_address() {
        return ship_address;
    }

    public void setShip_address(ShipAddressBean ship_address) {
        this.ship_address = ship_address;
    }

    public List<LineItemsBean> getLine_items() {
        return line_items;
    }

    public void setLine_items(List<LineItemsBean> line_items) {
        this.line_items = line_items;
    }

    public List<ShipmentsBean> getShipments() {
        return shipments;
    }

    public void setShipments(List<ShipmentsBean> shipments) {
        this.shipments = shipments;
    }

    public List<AdjustmentsBean> getAdjustments() {
        return adjustments;
    }

    public void setAdjustments(List<AdjustmentsBean> adjustments) {
        this.adjustments = adjustments;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }

    public List<PaymentsBean> getPayments() {
        return payments;
    }

    public void setPayments(List<PaymentsBean> payments) {
        this.payments = payments;
    }

    public static class StoreCreditBean implements Serializable {
        /**
         * A String, not a boolean, so compare its text; null means the key was missing.
         */
        private String can_use_store_credit;

        public String getCan_use_store_credit() {
            return can_use_store_credit;
        }

        public void setCan_use_store_credit(String can_use_store_credit) {
            this.can_use_store_credit = can_use_store_credit;
        }
    }

    /**
     * The address as attached to the order. It has fewer fields than
     * GetAddressResponse.AddressBean, with no id or zipcode, so any other keys are ignored when
     * read with Gson.
     */
    public static class ShipAddressBean implements Serializable {
        private String full_name;
        private String phone;
        private String address1;
        private String city;
        /**
         * state and country both use NamedBean, a plain pair of id and name.
         */
        private NamedBean state;
        private NamedBean country;

        public String getFull_name() {
            return full_name;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress1() {
            return address1;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public NamedBean getState() {
            return state;
        }

        public void setState(NamedBean state) {
            this.state = state;
        }

        public NamedBean getCountry() {
            return country;
        }

        public void setCountry(NamedBean country) {
            this.country = country;
        }
    }

    /**
     * A shared pair of id and name; the id is 0 when missing.
     */
    public static class NamedBean implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One cart line. variant_id sits outside the variant object, and getLineItems matches on this
     * int, so it must be present for the line to pair with a shipment.
     */
    public static class LineItemsBean implements Serializable {
        private int id;
        /**
         * quantity and price are per line as sent; nothing here multiplies them into a line total.
         */
        private int quantity;
        private String price;
        private int variant_id;
        private VariantBean variant;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getVariant_id() {
            return variant_id;
        }

        public void setVariant_id(int variant_id) {
            this.variant_id = variant_id;
        }

        public VariantBean getVariant() {
            return variant;
        }

        public void setVariant(VariantBean variant) {
            this.variant = variant;
        }
    }

    /**
     * Has no id of its own; the variant's id is known only through the owning line's variant_id.
     */
    public static class VariantBean implements Serializable {
        private String name;
        private String price;
        private String origin_price;
        private String display_origin_price;
        /**
         * Stock count, 0 when missing. is_backorderable is a separate flag, and nothing here
         * combines the two.
         */
        private int total_on_hand;
        private boolean is_backorderable;
        /**
         * Null when absent, so check it before taking the first image.
         */
        private List<ImagesBean> images;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public void setOrigin_price(String origin_price) {
            this.origin_price = origin_price;
        }

        public String getDisplay_origin_price() {
            return display_origin_price;
        }

        public void setDisplay_origin_price(String display_origin_price) {
            this.display_origin_price = display_origin_price;
        }

        public int getTotal_on_hand() {
            return total_on_hand;
        }

        public void setTotal_on_hand(int total_on_hand) {
            this.total_on_hand = total_on_hand;
        }

        public boolean isIs_backorderable() {
            return is_backorderable;
        }

        public void setIs_backorderable(boolean is_backorderable) {
            this.is_backorderable = is_backorderable;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }
    }

    /**
     * A separate type from QueryCategoryResponse's ImagesBean with the same two fields. The two
     * are not interchangeable in Java even though their JSON matches.
     */
    public static class ImagesBean implements Serializable {
        private String product_url;
        private String large_url;

        public String getProduct_url() {
            return product_url;
        }

        public void setProduct_url(String product_url) {
            this.product_url = product_url;
        }

        public String getLarge_url() {
            return large_url;
        }

        public void setLarge_url(String large_url) {
            this.large_url = large_url;
        }
    }

    /**
     * One shipment: its cost text, the chosen shipping rate, and a manifest of variant ids with
     * quantities.
     */
    public static class ShipmentsBean implements Serializable {
        private String display_item_cost;
        /**
         * Null when the body omits it.
         */
        private SelectedShippingRateBean selected_shipping_rate;
        /**
         * The manifest ties a shipment to line items by variant id only; getLineItems performs
         * that join.
         */
        private List<ManifestBean> manifest;

        public String getDisplay_item_cost() {
            return display_item_cost;
        }

        public void setDisplay_item_cost(String display_item_cost) {
            this.display_item_cost = display_item_cost;
        }

        public SelectedShippingRateBean getSelected_shipping_rate() {
            return selected_shipping_rate;
        }

        public void setSelected_shipping_rate(SelectedShippingRateBean selected_shipping_rate) {
            this.selected_shipping_rate = selected_shipping_rate;
        }

        public List<ManifestBean> getManifest() {
            return manifest;
        }

        public void setManifest(List<ManifestBean> manifest) {
            this.manifest = manifest;
        }

        /**
         * The lines of the order that this shipment carries: those whose variant is in its manifest.
         */
        public List<LineItemsBean> getLineItems(ShoppingCartResponse order) {
            // A new list on every call, so callers may change it without touching the order's
            // line_items; the method never returns null.
            List<LineItemsBean> items = new ArrayList<>();
            // A missing manifest or missing line_items gives an empty list. The order itself must
            // be non-null, since getLine_items is called on it.
            if (manifest == null || order.getLine_items() == null) {
                return items;
            }
            // Line items form the outer loop, so the result follows the order's line order, not
            // manifest order. With lines for variants 7, 9 and 12 and a manifest listing 12 then
            // 7, the result is the lines for 7, then 12.
            for (LineItemsBean item : order.getLine_items()) {
                // Each line scans the whole manifest, so the work grows with the number of lines
                // times the number of manifest entries.
                for (ManifestBean m : manifest) {
                    // Matches on variant id alone; the manifest's quantity is not used. A line of
                    // quantity 3 is returned whole even if this shipment's entry says 1. Ids
                    // default to 0, so a line and an entry that both lack ids would match.
                    if (m.getVariant_id() == item.getVariant_id()) {
                        items.add(item);
                        // break adds a line at most once, even if the manifest names its variant
                        // twice; two lines sharing one variant id are still both added.
                        break;
                    }
                }
            }
            return items;
        }

        /**
         * The rate chosen for this shipment. Its cost and arrival estimate are display strings,
         * not numbers or dates.
         */
        public static class SelectedShippingRateBean implements Serializable {
            private int id;
            private String name;
            private String display_cost;
            private String estimate_arrive_time;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDisplay_cost() {
                return display_cost;
            }

            public void setDisplay_cost(String display_cost) {
                this.display_cost = display_cost;
            }

            public String getEstimate_arrive_time() {
                return estimate_arrive_time;
            }

            public void setEstimate_arrive_time(String estimate_arrive_time) {
                this.estimate_arrive_time = estimate_arrive_time;
            }
        }

        /**
         * Nothing in this file reads quantity; only variant_id takes part in getLineItems.
         */
        public static class ManifestBean implements Serializable {
            private int variant_id;
            private int quantity;

            public int getVariant_id() {
                return variant_id;
            }

            public void setVariant_id(int variant_id) {
                this.variant_id = variant_id;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }
        }
    }

    /**
     * One price adjustment. eligible is carried as sent, and nothing here skips entries that are
     * not eligible.
     */
    public static class AdjustmentsBean implements Serializable {
        private String label;
        private String display_amount;
        private boolean eligible;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getDisplay_amount() {
            return display_amount;
        }

        public void setDisplay_amount(String display_amount) {
            this.display_amount = display_amount;
        }

        public boolean isEligible() {
            return eligible;
        }

        public void setEligible(boolean eligible) {
            this.eligible = eligible;
        }
    }

    /**
     * One applied coupon, known only by its code string.
     */
    public static class CouponsBean implements Serializable {
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * One payment: number and state as raw strings, and the amount as display text.
     */
    public static class PaymentsBean implements Serializable {
        private String number;
        private String state;
        private String display_amount;
        /**
         * Null when omitted, so check it before reading the method's display name.
         */
        private PaymentMethodBean payment_method;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getDisplay_amount() {
            return display_amount;
        }

        public void setDisplay_amount(String display_amount) {
            this.display_amount = display_amount;
        }

        public PaymentMethodBean getPayment_method() {
            return payment_method;
        }

        public void setPayment_method(PaymentMethodBean payment_method) {
            this.payment_method = payment_method;
        }

        /**
         * Carries only the payment method's display_name.
         */
        public static class PaymentMethodBean implements Serializable {
            private String display_name;

            public String getDisplay_name() {
                return display_name;
            }

            public void setDisplay_name(String display_name) {
                this.display_name = display_name;
            }
        }
    }
}
