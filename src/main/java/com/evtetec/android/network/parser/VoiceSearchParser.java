/*
 * Reads a voice search XML reply into a list of VoiceResultBean, one per ItineraryQuery element in
 * document order, with departure and arrival city codes and a departure date in each. The
 * CityCodeByIpAddress value is read first and kept as a fallback departure city. After the loop,
 * the first result gets defaults for a missing departure and date, and its arrival is cleared when
 * areLocationsEquals() is true. A second result with no arrival takes the first one's departure.
 * Malformed XML or any other exception returns null, while a reply with no ItineraryQuery returns
 * an empty list.
 */
package com.evtetec.android.network.parser;

import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.flights.voiceSearch.VoiceResultBean;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.threeten.bp.LocalDate;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class VoiceSearchParser {

    public static ArrayList<VoiceResultBean> parseRecognizeResult(String requestResult){
        try {
            ArrayList<VoiceResultBean> results = new ArrayList<>();
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Keep DTDs and entity expansion out of the server response parsing
            try {
                // A parser that does not know this feature throws ParserConfigurationException,
                // which is ignored so that parsing goes on without it.
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
            }
            factory.setExpandEntityReferences(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc = builder.parse(new InputSource(new StringReader(requestResult)));
            String codeCityByIpAddress = null;

            // getElementsByTagName matches at any depth, and only the first child of the first
            // CityCodeByIpAddress element is read.
            NodeList myListCity = doc.getElementsByTagName("CityCodeByIpAddress");
            if(myListCity.getLength()>0 &&
                    myListCity.item(0).getFirstChild() != null){
                codeCityByIpAddress = myListCity.item(0).getFirstChild().getNodeValue();
            }

            NodeList listResultQuery = doc.getElementsByTagName("ItineraryQuery");
            int resQueryCount = listResultQuery.getLength();

            for(int i=0; i < resQueryCount; i++){
                VoiceResultBean bean = new VoiceResultBean();
                NodeList listValue = listResultQuery.item(i).getChildNodes();
                int listValueCount = listValue.getLength();

                for(int j=0; j< listValueCount; j++){
                    // The code is read two levels down, from the first child of CityFrom's first
                    // child. A whitespace text node ahead of the inner element has no child, so
                    // the value is skipped. A later CityFrom overwrites an earlier one.
                    if("CityFrom".equals(listValue.item(j).getNodeName()) &&
                            listValue.item(j).getFirstChild() != null &&
                            listValue.item(j).getFirstChild().getFirstChild() != null){
                        bean.setCityCodeDeparture(listValue.item(j).getFirstChild().getFirstChild().getNodeValue());
                    }
                    if("CityTo".equals(listValue.item(j).getNodeName()) &&
                            listValue.item(j).getFirstChild() != null &&
                            listValue.item(j).getFirstChild().getFirstChild() != null){
                        bean.setCityCodeArrival(listValue.item(j).getFirstChild().getFirstChild().getNodeValue());
                    }
                    if("DepartureDateSpecification".equals(listValue.item(j).getNodeName())){
                        NodeList listValue2 = listValue.item(j).getChildNodes();
                        int listValue2Count = listValue2.getLength();
                        for(int k=0; k<listValue2Count;k++){
                            // Only the first ten characters, the yyyy-MM-dd part of a longer
                            // timestamp, are parsed. Shorter values are ignored, and a parse
                            // failure sets the date to null, which the first result later replaces
                            // with today.
                            if ("DepartureDateMin".equals(listValue2.item(k).getNodeName()) &&
                                    listValue2.item(k).getFirstChild() != null &&
                                    listValue2.item(k).getFirstChild().getNodeValue()!= null &&
                                    listValue2.item(k).getFirstChild().getNodeValue().length() >= 10){
                                try {
                                    String str = listValue2.item(k).getFirstChild().getNodeValue().substring(0,10);
                                    bean.setFlightDate(TimeAkaJava8.parseToDate(str,TimeAkaJava8.Parse.yyyy_MM_dd));
                                } catch (Exception e){
                                    bean.setFlightDate(null);
                                }
                            }
                        }

                    }
                }
                results.add(bean);
            }
            // The departure fallback runs before the equality check and before the second result
            // copies it, so the IP city can clear the first arrival and also become the second
            // arrival.
            if(results.size() > 0) {
                if(results.get(0).getCityCodeDeparture() == null ){
                    results.get(0).setCityCodeDeparture(codeCityByIpAddress);
                }

                if(results.get(0).areLocationsEquals()){
                    results.get(0).setCityCodeArrival(null);
                }

                if(results.get(0).getFlightDate()== null){
                    results.get(0).setFlightDate(LocalDate.now());
                }

                // For example, if the first result departs from A and the second has no CityTo,
                // the second result's arrival becomes A.
                if(results.size()> 1 && results.get(1).getCityCodeArrival()== null){
                    results.get(1).setCityCodeArrival(results.get(0).getCityCodeDeparture());
                }
            }
            return results;
        } catch (Exception e){
            return null;
        }
    }
}
