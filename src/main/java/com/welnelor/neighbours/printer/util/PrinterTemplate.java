/*
 * Builds the byte stream of a kitchen ticket for a receipt printer, from either a live order
 * record or a pre-order record. Each public builder creates its own PrinterOptions, resets and
 * initializes it, then appends text and font or alignment commands in a fixed order: order type
 * and delivery details, placed and pickup times, order number, customer name, an optional ID
 * check, phone, an optional vehicle line, then the items grouped by category, and finally a feed
 * and a cut. The nextLine helper sits between fields so each new line starts in medium font.
 * Nothing is kept between calls, and each call returns the bytes of the finished command set.
 */
package com.welnelor.neighbours.printer.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.welnelor.neighbours.Infrastructure.AppComman;
import com.welnelor.neighbours.OrderHistoryEntity.CustomizationItem;
import com.welnelor.neighbours.OrderHistoryEntity.CustomizationObject;
import com.welnelor.neighbours.OrderHistoryEntity.OrderHistoryObject;
import com.welnelor.neighbours.OrderHistoryEntity.OrderItemDetail;
import com.welnelor.neighbours.OrderHistoryEntity.PreOrderHistoryObject;
import com.welnelor.neighbours.OrderHistoryEntity.Vehicle;
import com.welnelor.neighbours.utility.DateTimeUtils;
import com.welnelor.neighbours.utility.Utils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can build any number of tickets; each builder call works on a
 * printer buffer of its own.
 */
public class PrinterTemplate {

    /**
     * Returns the command bytes for a live order ticket. The preparation minutes must parse as a
     * float, because both the estimate and the delivery-time comparison read them before anything
     * is printed.
     */
    public byte[] CreatePinterTemplate(Context context, OrderHistoryObject orderHistoryObject) {
        String orderAt = orderHistoryObject.getCreatedDate();
        // Keeps only the text before the first dot, so a timestamp ending in 30.123 becomes one
        // ending in 30 before parseDate reads it.
        if(orderAt.contains(".")){
            orderAt = orderAt.split("\\.")[0];
        }

        String createDate = new DateTimeUtils().parseDate(orderAt);
        // The estimate is the raw created timestamp shifted by the preparation minutes rounded to
        // a whole number, so 12.6 adds 13 minutes and 12.4 adds 12.
        String estimateTime = new DateTimeUtils().ParseDate(orderHistoryObject.getCreatedDate(), Math.round(Float.parseFloat(orderHistoryObject.getOrderObject().getPreparationTimeMinutes())));
        Log.d("EstimateTime", "::" + estimateTime);

        PrinterOptions printer = new PrinterOptions();
        // Reset and initialize must come before any text, so the ticket starts from the printer's
        // default state whatever the previous job left set.
        printer.resetAll();
        printer.initialize();

        // Stays empty unless a delivery branch fills it; while it is empty, the pickup line falls
        // back to the estimate.
        String DeliveryTime="";


        // Any pickup type other than delivery (case is ignored) prints just the type as received;
        // only delivery orders go through the branches that pick a header and a delivery time.
        if (!orderHistoryObject.getOrderObject().getPickupType().equalsIgnoreCase("delivery")) {

             printer.setText(" Order Type: " + orderHistoryObject.getOrderObject().getPickupType());
             nextLine(printer);
        } else {

                //Self delivery, or delivery by DoorDash / Burq
                if (orderHistoryObject.getOrderObject().getDeliveryId() != null &&
                        orderHistoryObject.getOrderObject().getDeliveryId() == 0
                        && orderHistoryObject.getOrderObject().getPickupType().equalsIgnoreCase("delivery")
                        && (orderHistoryObject.getOrderObject().getBurqDeliveryId() == null || orderHistoryObject.getOrderObject().getBurqDeliveryId().isEmpty() || orderHistoryObject.getOrderObject().getBurqDeliveryId().equalsIgnoreCase("0"))) {
                    // This branch is taken when the delivery id is exactly 0 and the second
                    // delivery id is null, empty or "0". The stored delivery time is parsed with
                    // no minutes added; if parsing throws, the error is logged and DeliveryTime
                    // stays empty, so the estimate prints instead.
                    try {
                        if (orderHistoryObject.getOrderObject().getDeliveryTime() != null) {
                            DeliveryTime = new DateTimeUtils().ParseDate(orderHistoryObject.getOrderObject().getDeliveryTime(), 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    nextLine(printer);
                    printer.MediumFont();

                    printer.setText(" Order Type: Self Delivery");
                    nextLine(printer);

                    // The instructions label prints whenever the notes are non-null, so an empty
                    // note still prints the label with nothing after it.
                    if (orderHistoryObject.getOrderObject().getDeliveryNotes() != null) {
                        printer.setText("Delivery Instructions: " + orderHistoryObject.getOrderObject().getDeliveryNotes());
                        nextLine(printer);
                    }

                } else if (orderHistoryObject.getOrderObject().getDeliveryCompanyName() != null && (
                        orderHistoryObject.getOrderObject().getDeliveryCompanyName().equalsIgnoreCase("Doordash") || orderHistoryObject.getOrderObject().getDeliveryCompanyName().equalsIgnoreCase("Burq"))) {
                    // Compares the company's pickup time with the created time plus preparation
                    // minutes and prints whichever is later. With prep ending at 10:20, a pickup
                    // of 10:35 prints 10:35, while a pickup of 10:10 prints the estimate. Any
                    // exception leaves DeliveryTime empty.
                    try {

                        if (DateTimeUtils.getInstance().ParseTimeUTCPrepMin(orderHistoryObject.getOrderObject().getDeliveryPickupTime(), 0).after(DateTimeUtils.getInstance().ParseTimeUTCPrepMin(orderHistoryObject.getCreatedDate(), Math.round(Float.parseFloat(orderHistoryObject.getOrderObject().getPreparationTimeMinutes()))))) {

                            if (orderHistoryObject.getOrderObject().getDeliveryPickupTime() != null &&
                                    !TextUtils.isEmpty(orderHistoryObject.getOrderObject().getDeliveryPickupTime())) {
                                DeliveryTime = DateTimeUtils.getInstance().ParseDate(orderHistoryObject.getOrderObject().getDeliveryPickupTime(), 0);
                            }

                        } else {
                            DeliveryTime = estimateTime;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    nextLine(printer);
                    printer.MediumFont();

                    printer.setText(" Order Type: " + "Delivery");
                    nextLine(printer);
                } else {
                    // Every remaining delivery case uses the same later-of-two rule and the same
                    // "Delivery" header as the company branch above.
                    try {

                        if (DateTimeUtils.getInstance().ParseTimeUTCPrepMin(orderHistoryObject.getOrderObject().getDeliveryPickupTime(), 0).after(DateTimeUtils.getInstance().ParseTimeUTCPrepMin(orderHistoryObject.getCreatedDate(), Math.round(Float.parseFloat(orderHistoryObject.getOrderObject().getPreparationTimeMinutes()))))) {

                            if (orderHistoryObject.getOrderObject().getDeliveryPickupTime() != null &&
                                    !TextUtils.isEmpty(orderHistoryObject.getOrderObject().getDeliveryPickupTime())) {
                                DeliveryTime = DateTimeUtils.getInstance().ParseDate(orderHistoryObject.getOrderObject().getDeliveryPickupTime(), 0);
                            }

                        } else {
                            DeliveryTime = estimateTime;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    nextLine(printer);
                    printer.MediumFont();

                    printer.setText(" Order Type: " + "Delivery");
                    nextLine(printer);
                }

                //Set Delivery Address
                if (orderHistoryObject.getOrderObject().getDeliveryAddressJson() != null) {
                    // The address JSON is an array, and each element prints its own line as unit,
                    // street, city, state, then a dash and the zip. Missing keys read as empty
                    // strings, so they only leave extra spaces. Malformed JSON is logged and no
                    // address prints.
                    try {
                        JSONArray jsonArray = new JSONArray(orderHistoryObject.getOrderObject().getDeliveryAddressJson());

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jobject = jsonArray.optJSONObject(i);

                            String city = jobject.optString("city");
                            String state = jobject.optString("state");
                            String street = jobject.optString("street");
                            String unit = jobject.optString("unit");
                            String zip_code = jobject.optString("zip_code");

                            String FullAddress = unit + " " + street + " " + city + " " + state + " - " + zip_code;

                            printer.setText("Delivery Address: " + FullAddress);
                            nextLine(printer);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }


        // Uses the date parsed from the trimmed timestamp, unlike the estimate, which starts from
        // the untrimmed one.
        printer.setText("Order placed at: " + createDate);

        // A delivery with a resolved DeliveryTime prints that time. Any other case prints the
        // estimate, and an empty estimate still prints the bare label.
        if (orderHistoryObject.getOrderObject().getPickupType().equalsIgnoreCase("delivery") && !TextUtils.isEmpty(DeliveryTime)) {

            nextLine(printer);
            printer.setText("Pickup time: " + DeliveryTime);
        } else {

            nextLine(printer);
            printer.setText("Pickup time: " + (TextUtils.isEmpty(estimateTime) ? "" : estimateTime));
        }

        nextLine(printer);
        printer.setText("Order #: " + orderHistoryObject.getOrderId());


        nextLine(printer);
        printer.setText("Name : " + orderHistoryObject.getFirstName() + " " + orderHistoryObject.getLastName());

        // The ID check runs only when the date of birth is non-null, non-empty and not the literal
        // text "null". Utils.getDate must return year, month and day joined by hyphens, because
        // the first three pieces are parsed as integers and any other shape throws.
        if (orderHistoryObject.getDob() != null && !orderHistoryObject.getDob().equalsIgnoreCase("null") && !TextUtils.isEmpty(orderHistoryObject.getDob())) {

            String lastDob;
            String date = Utils.getDate(orderHistoryObject.getDob());
            String[] dob = date.split("-");
            int year = Integer.parseInt(dob[0]);
            int month = Integer.parseInt(dob[1]);
            int day = Integer.parseInt(dob[2]);

            String age;

            // The age is shown only when getAge returns a positive value, giving "(34)"; otherwise
            // the line ends in empty parentheses, "()".
            if (Utils.getAge(orderHistoryObject.getOrderId().intValue(), year, month, day) > 0) {
                age = "" + Utils.getAge(orderHistoryObject.getOrderId().intValue(), year, month, day);

            } else {
                age = "";
            }

            lastDob = Utils.getDateWithMonthFirst(orderHistoryObject.getDob()) + " (" + age + ")";

            // Uses newLine directly rather than nextLine so the heading can set its own font.
            // NormalFont afterwards only lasts until the next nextLine switches back to medium.
            printer.newLine();
            printer.MediumFont();
            printer.setText("ID CHECK");
            printer.newLine();
            printer.setText("DOB : " + lastDob);
            printer.NormalFont();
        }

          nextLine(printer);
          printer.setText("Phone : " + orderHistoryObject.getPhone());

          nextLine(printer);

        // The vehicle line needs all four of these: a non-null order, non-empty pickup text,
        // Utils.isCurbSide returning true and a vehicle object. Its fields are joined with spaces,
        // so a null field prints as the word null.
        if (CheckIsValidVariable(orderHistoryObject, "" + orderHistoryObject.getOrderObject().getPickupType())) {
            if (Utils.isCurbSide(orderHistoryObject)) {
                if (orderHistoryObject.getOrderObject().getVehicle() != null) {
                    Vehicle vehicle = orderHistoryObject.getOrderObject().getVehicle();
                    String allDataVehicle = vehicle.getColor() + " " + vehicle.getBrand() + " " + vehicle.getModel();
                    printer.setText("Vehicle : " + allDataVehicle);
                    nextLine(printer);
                }
            }
        }

        // Separates the customer header from the item list.
        printer.addLineSeperator();

        // Sorting works in place on the list held by the order object, so that object keeps the
        // sorted order after printing. List.sort is stable, so items in the same category keep
        // their received order.
        List<OrderItemDetail> orderItemDetailList = orderHistoryObject.getOrderObject().getOrderItemDetailList();

        // List.sort needs API 24 or higher. On older devices items print in received order, and
        // category headers may then repeat. Items with no category name sort first, ahead of every
        // header.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            orderItemDetailList.sort(new Comparator<OrderItemDetail>() {
                @Override
                public int compare(OrderItemDetail first, OrderItemDetail second) {
                    return Comparator.nullsFirst(Comparator.<String>naturalOrder()).compare(first.getItems().getCategoryName(), second.getItems().getCategoryName());
                }
            });
        }

        String commentStr;
        // Holds the category headers already printed, so each category gets one header.
        List<String> printedCategories = new ArrayList<>();

        // For each item it prints an optional category header, then a quantity-and-name line,
        // customizations, removals and the comment, and closes with a spacer line.
        for (OrderItemDetail orderItemDetail : orderItemDetailList) {

            nextLine(printer);

            // The category-print setting is read from AppComman for every item; when it is off, no
            // headers print and printedCategories stays empty.
            if(AppComman.getInstance(context).getIsCategoryPrint()) {
                // Items with a null category never get a header. A name already recorded is
                // skipped, so later items of that category print under the earlier header, or with
                // no header if the list is not grouped.
                if (orderItemDetail.getItems().getCategoryName() != null && !printedCategories.contains(orderItemDetail.getItems().getCategoryName())) {

                    printedCategories.add(orderItemDetail.getItems().getCategoryName());

                    // The header is centred in large bold, and alignment goes back to left
                    // afterwards so the item lines below are not centred too.
                    printer.LargeBoldFont();
                    printer.feed((byte) 1);
                    printer.newString(PrinterUtility.ESC_ALIGN_CENTER2);
                    printer.setText(orderItemDetail.getItems().getCategoryName());

                    nextLine(printer);
                    printer.feed((byte) 1);
                    printer.newString(PrinterUtility.ESC_ALIGN_LEFT);
                }
            }

            printer.MediumFont();

            // Quantity 2 and name Soup print as "2X Soup".
            printer.setText(orderItemDetail.getQuantity() + "X");
            printer.setText(" ");
            printer.setText("" + orderItemDetail.getItems().getName());

            nextLine(printer);

            // Each customization group name prints on its own line, with its choices indented two
            // spaces below it. Null names are skipped, but a group with a null name still lists
            // its choices, so each group's item list must be non-null.
            if (orderItemDetail.getItems().getCustomizationObjectList() != null) {
                for (CustomizationObject customizationObject : orderItemDetail.getItems().getCustomizationObjectList()) {

                    if (customizationObject.getName() != null) {
                        printer.setText("" + customizationObject.getName());
                        nextLine(printer);
                    }

                    for (CustomizationItem customizationItem : customizationObject.getCustomizationItemList()) {

                        if (customizationItem.getName() != null) {

                            printer.setText("  " + customizationItem.getName());

                            nextLine(printer);
                        }

                    }

                }

            }

            // Named deselections are joined with " | ", and a separator goes before every named
            // entry except the one at index 0. Names A and B give "Please remove: A | B". If every
            // name is null the text stays empty and nothing prints.
            if (orderItemDetail.getItems().getDeselectionsObjectList() != null) {

                String allDeSelectedItem = "";

                List<CustomizationObject> deselectionsObjectList = orderItemDetail.getItems().getDeselectionsObjectList();

                if (deselectionsObjectList != null) {
                    for (int p = 0; p < orderItemDetail.getItems().getDeselectionsObjectList().size(); p++) {

                        if (p != 0 && orderItemDetail.getItems().getDeselectionsObjectList().get(p).getName() != null) {
                            allDeSelectedItem += " | ";
                        }

                        if (orderItemDetail.getItems().getDeselectionsObjectList().get(p).getName() != null)
                            allDeSelectedItem += orderItemDetail.getItems().getDeselectionsObjectList().get(p).getName();
                    }

                    if (!allDeSelectedItem.isEmpty()) {
                        allDeSelectedItem = "Please remove: " + allDeSelectedItem;
                    }
                }

                if (!TextUtils.isEmpty(allDeSelectedItem)) {

                    nextLine(printer);
                    printer.setText("" + allDeSelectedItem);
                    nextLine(printer);
                }
            }

            // Only a non-null, non-empty item comment prints, prefixed with its label.
            if (orderItemDetail.getComment() != null && !orderItemDetail.getComment().isEmpty()) {
                commentStr = "Comment: " + orderItemDetail.getComment();
                printer.setText("" + commentStr);
                nextLine(printer);
            }

            // Switches back to normal font before the spacer so it does not inherit the item's
            // medium size.
            printer.NormalFont();
            printer.addLineSpceSeperator();

        }

        // The footer is a normal-font separator, a three-line feed so the text clears the cutter,
        // then the cut command. The command string becomes bytes through getBytes, which uses the
        // platform default charset.
        printer.NormalFont();

        nextLine(printer);
        printer.addLineSeperator();
        nextLine(printer);
        printer.feed((byte) 3);
        printer.newString(PrinterOptions.PRINTER_PRINT_CUT);
        return printer.finalCommandSet().getBytes();
    }

    //Pre order ticket
    public byte[] CreatePinterTemplatePreOrder(Context context, PreOrderHistoryObject orderHistoryObject) {
        // Builds a pre-order ticket with the same layout as a live order, plus a banner saying it
        // will print again. The pickup time comes from the minutes remaining, not from preparation
        // time. The preparation minutes are still parsed for the log line, so they must parse as a
        // float here too.
        String orderAt = orderHistoryObject.getCreatedDate();
        if(orderAt.contains(".")){
            orderAt = orderAt.split("\\.")[0];
        }

        String createDate = new DateTimeUtils().parseDate(orderAt);

        // Widens the remaining minutes to float, so 90 becomes 90.0, before preOrderCreateDateTime
        // turns them into a time.
        float timeRemainingForOrderInMinutes = (float) orderHistoryObject.getOrderObject().getTimeRemainingForOrderInMinutes();
        String estimateTime = new DateTimeUtils().preOrderCreateDateTime(timeRemainingForOrderInMinutes);
        Log.d("EstimateTime", "::" + new DateTimeUtils().ParseDate(orderHistoryObject.getCreatedDate(), Math.round(Float.parseFloat(orderHistoryObject.getOrderObject().getPreparationTimeMinutes()))));


        PrinterOptions printer = new PrinterOptions();
        printer.resetAll();
        printer.initialize();

        // Every branch prints the pre-order banner before the order type. Only the delivery
        // branches switch to medium font first.
        if (!orderHistoryObject.getOrderObject().getPickupType().equalsIgnoreCase("delivery")) {
             printer.setText(" PRE ORDER - Ticket will print again when time to prepare!");
             nextLine(printer);
            printer.setText("Order Type: " + orderHistoryObject.getOrderObject().getPickupType());
            nextLine(printer);
        } else {

                //Self delivery, or delivery by a delivery company
                if (orderHistoryObject.getOrderObject().getDeliveryId() != null &&
                        orderHistoryObject.getOrderObject().getDeliveryId() == 0
                        && orderHistoryObject.getOrderObject().getPickupType().equalsIgnoreCase("delivery")
                        && (orderHistoryObject.getOrderObject().getBurqDeliveryId() == null || orderHistoryObject.getOrderObject().getBurqDeliveryId().isEmpty() || orderHistoryObject.getOrderObject().getBurqDeliveryId().equalsIgnoreCase("0"))) {

                    // Self delivery is chosen by the same id rule as the live ticket, but neither
                    // a delivery time nor delivery instructions print here.
                    nextLine(printer);
                    printer.MediumFont();
                    printer.setText(" PRE ORDER - Ticket will print again when time to prepare!");
                    nextLine(printer);
                    printer.setText("Order Type: Self Delivery");
                    nextLine(printer);
                } else {

                    // Any other delivery, with or without a company name, prints a plain
                    // "Delivery" type.
                    nextLine(printer);
                    printer.MediumFont();
                    printer.setText(" PRE ORDER - Ticket will print again when time to prepare!");
                    nextLine(printer);
                    printer.setText("Order Type: " + "Delivery");
                    nextLine(printer);
                }

                //Set Delivery Address
                if (orderHistoryObject.getOrderObject().getDeliveryAddressJson() != null) {
                    // Parses the address the same way as the live ticket: one line per array
                    // element, and a malformed array is logged and skipped.
                    try {
                        JSONArray jsonArray = new JSONArray(orderHistoryObject.getOrderObject().getDeliveryAddressJson());

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jobject = jsonArray.optJSONObject(i);

                            String city = jobject.optString("city");
                            String state = jobject.optString("state");
                            String street = jobject.optString("street");
                            String unit = jobject.optString("unit");
                            String zip_code = jobject.optString("zip_code");

                            String FullAddress = unit + " " + street + " " + city + " " + state + " - " + zip_code;

                            printer.setText("Delivery Address: " + FullAddress);
                            nextLine(printer);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

        printer.setText("Order placed at: " + createDate);
             // Unlike the live ticket, the pickup line is left out entirely when the estimate is
             // empty.
             if (!TextUtils.isEmpty(estimateTime)) {
                nextLine(printer);
                printer.setText("Pickup time: " + estimateTime);
            }

        nextLine(printer);
        // Prints the pre-order id, not the order id, as the ticket number.
        printer.setText("PreOrder #: " + orderHistoryObject.getPreOrderId());

        nextLine(printer);
        printer.setText("Name : " + orderHistoryObject.getFirstName() + " " + orderHistoryObject.getLastName());

        if (orderHistoryObject.getDob() != null && !orderHistoryObject.getDob().equalsIgnoreCase("null") && !TextUtils.isEmpty(orderHistoryObject.getDob())) {

            String lastDob;
            String date = Utils.getDate(orderHistoryObject.getDob());
            String[] dob = date.split("-");
            int year = Integer.parseInt(dob[0]);
            int month = Integer.parseInt(dob[1]);
            int day = Integer.parseInt(dob[2]);

            String age;

            // Follows the live ticket's rule: the age shows only when it is positive, otherwise
            // the parentheses are empty.
            if (Utils.getAge(orderHistoryObject.getOrderId().intValue(), year, month, day) > 0) {
                age = "" + Utils.getAge(orderHistoryObject.getOrderId().intValue(), year, month, day);

            } else {
                age = "";
            }

            lastDob = Utils.getDateWithMonthFirst(orderHistoryObject.getDob()) + " (" + age + ")";

            printer.newLine();
            printer.MediumFont();
            printer.setText("ID CHECK");

            printer.newLine();
            printer.setText("DOB : " + lastDob);
            printer.NormalFont();
        }
        nextLine(printer);
        printer.setText("Phone : " + orderHistoryObject.getPhone());

        nextLine(printer);

        // The vehicle line follows the same four conditions as the live ticket, using the
        // pre-order record.
        if (CheckIsValidVariablePreOrder(orderHistoryObject, "" + orderHistoryObject.getOrderObject().getPickupType())) {
            if (Utils.isCurbSide(orderHistoryObject)) {
                if (orderHistoryObject.getOrderObject().getVehicle() != null) {
                    Vehicle vehicle = orderHistoryObject.getOrderObject().getVehicle();
                    String allDataVehicle = vehicle.getColor() + " " + vehicle.getBrand() + " " + vehicle.getModel();
                    printer.setText("Vehicle : " + allDataVehicle);
                    nextLine(printer);
                }
            }
        }

        printer.addLineSeperator();

        // The items are sorted in place and stably by category name, with null names first, and
        // only on API 24 or higher.
        List<OrderItemDetail> orderItemDetailList = orderHistoryObject.getOrderObject().getOrderItemDetailList();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            orderItemDetailList.sort(new Comparator<OrderItemDetail>() {
                @Override
                public int compare(OrderItemDetail first, OrderItemDetail second) {
                    return Comparator.nullsFirst(Comparator.<String>naturalOrder()).compare(first.getItems().getCategoryName(), second.getItems().getCategoryName());
                }
            });
        }

        String commentStr;
        // Starts empty for each ticket, so headers from an earlier ticket never suppress headers
        // on this one.
        List<String> printedCategories = new ArrayList<>();

        for (OrderItemDetail orderItemDetail : orderItemDetailList) {

            nextLine(printer);

            // The same per-item layout as the live ticket follows: an optional centred category
            // header, quantity and name, customizations, joined removals, the comment, and a
            // spacer.
            if(AppComman.getInstance(context).getIsCategoryPrint()) {
                if (orderItemDetail.getItems().getCategoryName() != null && !printedCategories.contains(orderItemDetail.getItems().getCategoryName())) {

                    printedCategories.add(orderItemDetail.getItems().getCategoryName());

                    printer.LargeBoldFont();
                    printer.feed((byte) 1);
                    printer.newString(PrinterUtility.ESC_ALIGN_CENTER2);
                    printer.setText(orderItemDetail.getItems().getCategoryName());

                    nextLine(printer);
                    printer.feed((byte) 1);
                    printer.newString(PrinterUtility.ESC_ALIGN_LEFT);

                }
            }

            printer.MediumFont();

            printer.setText(orderItemDetail.getQuantity() + "X");
            printer.setText(" ");
            printer.setText("" + orderItemDetail.getItems().getName());

            nextLine(printer);

            if (orderItemDetail.getItems().getCustomizationObjectList() != null) {
                for (CustomizationObject customizationObject : orderItemDetail.getItems().getCustomizationObjectList()) {

                    if (customizationObject.getName() != null) {

                        printer.setText("" + customizationObject.getName());
                        nextLine(printer);
                    }

                    for (CustomizationItem customizationItem : customizationObject.getCustomizationItemList()) {

                        if (customizationItem.getName() != null) {

                            printer.setText("  " + customizationItem.getName());

                            nextLine(printer);
                        }

                    }
                }
            }

            if (orderItemDetail.getItems().getDeselectionsObjectList() != null) {

                String allDeSelectedItem = "";

                List<CustomizationObject> deselectionsObjectList = orderItemDetail.getItems().getDeselectionsObjectList();

                if (deselectionsObjectList != null) {
                    // Joins named deselections with " | " in list order, skipping null names, and
                    // adds the prefix only if any name was found.
                    for (int p = 0; p < orderItemDetail.getItems().getDeselectionsObjectList().size(); p++) {

                        if (p != 0 && orderItemDetail.getItems().getDeselectionsObjectList().get(p).getName() != null) {
                            allDeSelectedItem += " | ";
                        }

                        if (orderItemDetail.getItems().getDeselectionsObjectList().get(p).getName() != null)
                            allDeSelectedItem += orderItemDetail.getItems().getDeselectionsObjectList().get(p).getName();
                    }

                    if (!allDeSelectedItem.isEmpty()) {
                        allDeSelectedItem = "Please remove: " + allDeSelectedItem;
                    }
                }

                if (!TextUtils.isEmpty(allDeSelectedItem)) {

                    nextLine(printer);
                    printer.setText("" + allDeSelectedItem);
                    nextLine(printer);
                }
            }

            if (orderItemDetail.getComment() != null && !orderItemDetail.getComment().isEmpty()) {
                commentStr = "Comment: " + orderItemDetail.getComment();
                printer.setText("" + commentStr);
                nextLine(printer);
            }

            printer.NormalFont();
            printer.addLineSpceSeperator();

        }

        // Ends with the same separator, three-line feed and cut command as the live ticket.
        printer.NormalFont();

        nextLine(printer);
        printer.addLineSeperator();
        nextLine(printer);
        printer.feed((byte) 3);
        printer.newString(PrinterOptions.PRINTER_PRINT_CUT);
        return printer.finalCommandSet().getBytes();
    }

    /**
     * Starts a new line and sets medium font, so any field written after it prints medium. A
     * caller that wants another size, such as a category header, must set its font after calling
     * this.
     */
    private void nextLine(PrinterOptions printer) {
        printer.newLine();
        printer.MediumFont();
    }

    //Order and pickup type check
    protected boolean CheckIsValidVariable(OrderHistoryObject orderHistoryObject, String PickUpTypeStr) {
        // True when the record is non-null and the pickup text is non-empty. Callers build that
        // text with string concatenation, so a null type arrives as "null" and still passes.
        return orderHistoryObject != null && !TextUtils.isEmpty(PickUpTypeStr);
    }

    //Order and pickup type check
    protected boolean CheckIsValidVariablePreOrder(PreOrderHistoryObject orderHistoryObject, String PickUpTypeStr) {
        // Applies the same check as the live-order version to a pre-order record: a non-null
        // record and non-empty pickup text.
        return orderHistoryObject != null && !TextUtils.isEmpty(PickUpTypeStr);
    }


}
