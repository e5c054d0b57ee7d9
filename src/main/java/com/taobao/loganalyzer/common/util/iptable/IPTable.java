/*
 * Maps dotted IPv4 addresses to region records that a static initializer loads once from the
 * classpath resource "ipdata.txt". Each line gives a start address, an end address, a region code,
 * a province and a city, separated by single spaces. ip2location turns the address into a long and
 * binary-searches the list. The search assumes the lines are sorted by start address and the
 * ranges do not overlap. An address that cannot be parsed, or one that falls in no range, gets the
 * shared UNKNOWN record.
 */
package com.taobao.loganalyzer.common.util.iptable;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class IPTable {
    public static class Location{
        private long   startAddress;
        private long   endAddress;
        private String province;
        private String city;
        private String provinceId;
        private String cityId;
        
        public Location(long startAddress,long endAddress,String province,String city,String code){
            this.startAddress = startAddress;
            this.endAddress   = endAddress;
            this.province     = province;
            this.city         = city;
            // Example: "x|11" gives province "11" and an empty city; "x|11|22" gives "11" and
            // "22"; a code with no '|' such as "UNKNOWN" is used for both ids.
            String[] ids = code.split("\\|");
            if(ids.length == 2){
            	provinceId = ids[1];
            	cityId = "";
            }else if(ids.length == 3){
            	provinceId = ids[1];
            	cityId = ids[2];
            }else if(ids.length == 4){
            	provinceId = ids[1];
            	cityId = ids[2];
            }else{
            	provinceId = ids[0];
            	cityId = ids[0];
            }
        }
        
        long startAddress(){
            return startAddress;
        }
        long endAddress(){
            return endAddress;
        }
        public String province(){
            return province;
        }
        public String city(){
            return city;
        }
        public String provinceId(){
        	return provinceId;
        }
        public String cityId(){
        	return cityId;
        }
    }
    
    public static long ip2long(String ip){
        try{
            String[] ips = ip.split("\\.");
            return Long.parseLong(ips[3]) |
                    Long.parseLong(ips[2])<< 8 |
                    Long.parseLong(ips[1])<< 16 |
                    Long.parseLong(ips[0])<< 24;
        }catch(Exception e){
            System.out.println("Invalid IP Address "+ip+"##");
            // Fewer than four parts or a non-number ends up here; ip2location catches this and
            // returns UNKNOWN.
            throw new RuntimeException("Invalid ip "+ip,e); 
        }
    }
    
    /**
     * Binary search over the loaded address ranges.
     * @param ip
     * @return
     */
    public static Location ip2location(String ip){
        long ipValue = 1;
        try{
            ipValue = ip2long(ip);
        }catch(Exception e){
           return NULL_LOCATION; 
        }
        int p = 0;
        int q = locations.size() - 1;
        while(p<=q){
            int m = (p+q)/2;
            if(ipValue<locations.get(m).startAddress())
                q=m-1;
            else if(ipValue<locations.get(m).endAddress())
                return locations.get(m);
            else
                p=m+1;
        }
        return NULL_LOCATION;
    }
    
    /**
     * Its code has no '|', so provinceId and cityId are both "UNKNOWN" as well.
     */
    private static final Location NULL_LOCATION = new Location(0,0,"UNKNOWN","UNKNOWN","UNKNOWN");
    private static ArrayList<Location> locations = new ArrayList<Location>();
    static{
        InputStream fstream = null;
        DataInputStream in = null;
        try{
            // If the resource is missing, building the reader fails and class loading stops with
            // the RuntimeException below.
            fstream = Thread.currentThread().getContextClassLoader().getResourceAsStream("ipdata.txt");
            in = new DataInputStream(fstream);
            BufferedReader br = new BufferedReader(new InputStreamReader(in,"UTF-8"));
            String strLine;
            while( (strLine =br.readLine())!=null){
                String[] tokens = strLine.split(" ");
                // tokens[3] is the region code, and 4 and 5 are the province and city; a line with
                // fewer than six tokens aborts the whole load.
                locations.add(new Location(Long.parseLong(tokens[0]),Long.parseLong(tokens[1]),tokens[4],tokens[5],tokens[3]));
            }
        }catch(Exception e){
            throw new RuntimeException("Fail to load ipdata ",e);
        }finally{
            // Both streams are closed and any close error is ignored, so a load error is not
            // hidden by a close error.
            if(in!=null)
                try{
                    in.close();
                }catch(Exception e1){ //Do nothing
                }
            if(fstream!=null)
                try{
                    fstream.close();
                }catch(Exception e2){ //Do nothing
                }
        }
    }
    
    public static void main(String args[]) throws Exception{
        
        System.out.println(ip2location("192.0.2.1").provinceId()); 
         
        
    }
}
