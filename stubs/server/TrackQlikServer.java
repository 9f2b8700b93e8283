/*
 * Stand-in for the trackQilk app's server, which can't be had here. It serves only the calls the
 * app makes (remote/TrackQlik.kt and the VoiceIt preview of remote/voiceit/VoiceItApi.kt) under
 * http://127.0.0.1:<port>/ServiceApi/api/, keeps its state in memory while it runs, and starts from
 * the seed data in stubs/server/seed.json ("dayOffset" values become dates relative to today).
 *
 * Start:  java -cp ~/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar \
 *              stubs/server/TrackQlikServer.java [port]
 *         port: the argument, else -Dtrackqlik.port, else 8085; seed: -Dtrackqlik.seed, else
 *         stubs/server/seed.json (relative to the working directory).
 * In-process (tests): TrackQlikServer.start(port or 0, seedPath), port(), state(), stop().
 *
 * Dates sent by the app (fromDate, toDate, rescheduleDate) are yyyy-MM-dd. Every call except
 * User/Login, Task/UploadTaskFilesData and the preview (Basic auth with a user's VoiceIt key and
 * token) needs "Authorization: Bearer <token from User/Login>", else HTTP 401.
 *
 * JSON assumed for the app's model classes that were missing from the tree:
 *   model/LoginRequest (sent):  {"Email", "Pwd", "AccountType"}   (keys read case-insensitively)
 *   model/ProductListResult:    {"IsSuccess", "ErrorMessage", "ResultSet": {"Products": [Product]}}
 *     Product: {"ID": number (id), "Name": name, "Code": code, "UnitPrice": number, "Tax": number}
 *   model/DynamicFormResult:    {"IsSuccess": isSuccess, "ErrorMessage": errorMessage} (+ "Message")
 *   model/AdditionalInformation: {"Label": label, "Value": value, "DataType": dataType ("Text"|"Link")}
 *   model/TaskTableInfo:        {"ItemName": itemName, "ItemPrice": number, "Quantity": number}
 *   tracker/PositionModel: only the body of User/UpdateAgentDetailAndTracking, which no job calls
 *                          and this server does not serve, so no fields are assumed.
 */

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.*;
import java.time.format.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import javax.imageio.ImageIO;

public class TrackQlikServer {
    static final String PREFIX = "/ServiceApi/api/";
    static final Set<String> OPEN = Set.of("User/Login", "Task/UploadTaskFilesData");
    static final Set<String> CLOSED = Set.of("Successfull", "Fail", "Failed", "Declined", "Cancel", "Cancelled");
    static final Set<String> WAITING = Set.of("Unassigned", "Assigned", "Accepted", "Acknowledged", "Rescheduled");
    static final Set<String> PRODUCT_COLUMNS = Set.of("Item Name", "Item Code", "Product");
    /** SubmitAction codes (enums/SubmitAction.kt) to the status names the app reads (enums/ActionType.kt). */
    static final Map<String, String> STATUS = new HashMap<>();
    static final Map<String, String> COLORS = Map.of("Assigned", "#2196F3", "Accepted", "#3F51B5",
            "Started", "#FF9800", "Arrived", "#009688", "Paused", "#9E9E9E", "Successfull", "#4CAF50",
            "Fail", "#F44336", "Declined", "#795548", "Cancel", "#607D8B", "Rescheduled", "#673AB7");
    static final String[] PROFILE = {"AccountType", "UserName", "AttendanceMode", "IsGeofenceEnable",
            "HubGPSCoordinates", "GeofenceRestrictionRadius", "QRCode", "QRCodeType", "QRCodeLatitude",
            "QRCodeLongitude", "QRCodeAllowedDistance", "FaceID", "IsMasterAgent", "CanEnroll",
            "VoiceitApiKey", "VoiceitToken", "LastUserDutyStatus", "OnDutyTime", "OffDutyTime"};
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);
    static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);

    static {
        for (String p : "St=Started,Ac=Accepted,Ak=Acknowledged,D=Declined,C=Cancel,S=Successfull,Ar=Arrived,Pi=Picked,P=Paused,F=Fail,Re=Rescheduled".split(",")) STATUS.put(p.split("=")[0], p.split("=")[1]);
    }

    interface Route { JsonElement call(Req r) throws Exception; }
    static class Req { Map<String, String> q; Headers h; byte[] body; int user; }
    static class Part { String name, fileName, type = "text/plain"; byte[] data; }
    static class Bad extends RuntimeException {
        final int code;
        Bad(int code, String message) { super(message); this.code = code; }
    }

    private final JsonObject state;
    private final Map<String, Route> routes = new HashMap<>();
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "trackqlik-server");
        t.setDaemon(true);
        return t;
    });
    private final HttpServer http;
    private int seq = 1000;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("trackqlik.port", 8085);
        TrackQlikServer server = start(port, System.getProperty("trackqlik.seed", "stubs/server/seed.json"));
        System.out.println("TrackQlik stand-in server on http://127.0.0.1:" + server.port() + PREFIX);
    }

    /** Port 0 takes any free port. Each call loads a fresh copy of the seed. */
    public static TrackQlikServer start(int port, String seedPath) throws IOException { return new TrackQlikServer(port, seedPath); }
    public int port() { return http.getAddress().getPort(); }
    public void stop() { http.stop(0); pool.shutdownNow(); }
    /** The live state: users, tasks, products, collections, tokens, tracking, uploads. */
    public JsonObject state() { return state; }

    private TrackQlikServer(int port, String seedPath) throws IOException {
        state = JsonParser.parseString(Files.readString(Path.of(seedPath))).getAsJsonObject();
        prepare(LocalDate.now());
        routes.put("POST User/Login", this::login);
        routes.put("GET User/GetAgentInfo", this::agentInfo);
        routes.put("POST User/UpdateAgentStatusWithFaceAuthentication", this::duty);
        routes.put("POST User/SaveAgentTrackingDetails", this::tracking);
        routes.put("GET User/GetManagerAgents", this::managerAgents);
        routes.put("GET User/GetAgentsWithoutFaceID", this::agentsWithoutFace);
        routes.put("GET User/UpdateAgentFaceID", this::updateFaceId);
        routes.put("GET Product/GetList", this::products);
        routes.put("GET Task/GetTasks", r -> tasks(r, "agent"));
        routes.put("GET Task/GetManagerTasks", r -> tasks(r, "manager"));
        routes.put("GET Task/GetTasksHistory", r -> tasks(r, "history"));
        routes.put("GET Task/GetTaskByIdWithTemplateSection", r -> detail(r, false));
        routes.put("GET Task/GetPickupDeliveryTaskByIdWithTemplateSection", r -> detail(r, true));
        routes.put("POST Task/UpdateMultipleTasksStatus", this::statuses);
        routes.put("POST Task/UpdateTaskValues", this::values);
        routes.put("POST Task/UploadTaskFilesData", this::upload);
        routes.put("GET Task/GetTaskCustomerSignature", this::customerSignature);
        routes.put("GET Task/RescheduleTaskWithLocation", this::reschedule);
        routes.put("GET Task/AutoAllocateUnassignTask", this::autoAssign);
        routes.put("GET Task/AssignedUnassignedTasks", this::assign);
        routes.put("GET Task/GetAgentCourierTasks", this::collections);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    // ---- seed --------------------------------------------------------------------------------

    private void prepare(LocalDate today) {
        put(state, "tokens", new JsonObject(), "tracking", new JsonArray(), "uploads", new JsonArray());
        for (JsonObject u : objs("users")) {
            JsonArray shifts = new JsonArray();
            for (JsonObject c : list(arr(u, "_clockIns"))) {
                LocalDate d = today.plusDays(i(c, "dayOffset"));
                JsonObject shift = clockIn(d.atTime(LocalTime.parse(s(c, "in"))), s(c, "gps"), null);
                if (c.has("out")) clockOut(shift, d.atTime(LocalTime.parse(s(c, "out"))), s(c, "gps"), null);
                shifts.add(shift);
            }
            u.add("_clockIns", shifts);
            if (!u.has("LastUserDutyStatus")) u.addProperty("LastUserDutyStatus", "Off Duty");
        }
        Map<Integer, JsonObject> templates = new HashMap<>();
        for (JsonObject tp : objs("templates")) templates.put(i(tp, "TemplateID"), tp);
        for (JsonObject t : objs("tasks")) {
            int id = i(t, "ID");
            LocalDate d = today.plusDays(i(t, "dayOffset"));
            JsonObject agent = user(i(t, "_agentId"));
            LocalDateTime created = d.minusDays(1).atTime(17, 0);
            put(t, "_date", d.toString(), "CreatedDateTime", shown(created));
            if (!t.has("_managerId")) t.addProperty("_managerId", i(agent, "_managerId"));
            if (agent != null) t.addProperty("AssignedDateTime", shown(created));
            if (!t.has("Status")) t.addProperty("Status", agent == null ? "Unassigned" : "Assigned");
            boolean arrive = b(settings(t), "ShowArrivedButton");
            List<JsonObject> withLegs = legs(t);
            withLegs.add(0, t);
            for (JsonObject o : withLegs) {
                if (!o.has("Status")) o.addProperty("Status", s(t, "Status"));
                if (!o.has("NextStatus")) o.addProperty("NextStatus", nextAfter(s(o, "Status"), arrive, ""));
            }
            // each task gets its own copy of its template's fields, with IDs of its own
            JsonObject tp = templates.get(i(t, "TemplateID"));
            JsonArray fields = new JsonArray(), sections = new JsonArray();
            if (tp != null) {
                t.addProperty("Template", s(tp, "Template"));
                for (JsonObject sec : list(arr(tp, "sections"))) {
                    sections.add(obj("ID", i(sec, "ID"), "Title", s(sec, "Title")));
                    for (JsonObject f : list(arr(sec, "SectionFields"))) fields.add(put(f.deepCopy(), "SectionID", i(sec, "ID")));
                }
                for (JsonObject f : list(arr(tp, "fields"))) fields.add(f.deepCopy());
                if (tp.has("PriceTableGrandTotal")) t.add("_grandTotal", put(tp.getAsJsonObject("PriceTableGrandTotal").deepCopy(), "ID", id * 100 + 99));
                if (tp.has("TemplateProductIds")) t.add("TemplateProductIds", tp.get("TemplateProductIds").deepCopy());
            }
            JsonObject values = t.has("_values") ? t.getAsJsonObject("_values") : new JsonObject();
            int n = 0;
            for (JsonObject f : list(fields)) {
                f.addProperty("ID", id * 100 + ++n);
                if (values.has(s(f, "FieldID"))) f.addProperty("FieldValue", s(values, s(f, "FieldID")));
                List<JsonObject> headers = list(arr(f, "lstTaskTemplateTableHeader"));
                for (JsonObject h : headers) h.addProperty("FieldID", s(f, "FieldID"));
                if (!f.has("_rows")) continue;
                JsonArray rows = new JsonArray();
                for (JsonElement row : arr(f, "_rows")) {
                    List<JsonObject> cells = new ArrayList<>();
                    for (int k = 0; k < row.getAsJsonArray().size() && k < headers.size(); k++) {
                        cells.add(obj("FieldID", i(headers.get(k), "ID"), "Value", row.getAsJsonArray().get(k).getAsString()));
                    }
                    rows.add(makeRow(f, cells));
                }
                f.add("lstTaskTemplateTable", rows);
                f.remove("_rows");
            }
            t.add("_fields", fields);
            t.add("_sections", sections);
            JsonArray items = new JsonArray();
            double sum = 0;
            for (JsonObject line : list(arr(t, "_products"))) {
                JsonObject p = find("products", i(line, "ProductID"));
                sum += d(p, "UnitPrice") * i(line, "Quantity");
                items.add(obj("ItemName", s(p, "Name"), "ItemPrice", d(p, "UnitPrice"), "Quantity", i(line, "Quantity")));
            }
            if (items.size() > 0) put(t, "ProductTable", items, "ProductTableGrandTotal", String.format(Locale.US, "%.2f", sum), "IsShowProductTableOnMainTask", true);
            t.add("lstTaskHistory", new JsonArray());
            String manager = s(user(i(t, "_managerId")), "Name");
            history(t, "Created", created, "", 0, "Task created", manager);
            if (agent != null) history(t, "Assigned", created, "", 0, "Assigned to " + s(agent, "Name"), manager);
            if (!WAITING.contains(s(t, "Status"))) history(t, s(t, "Status"), d.atTime(time(t, "_start")), s(t, "GPSCoordinate"), 0, "", s(agent, "Name"));
            recalc(t);
        }
    }

    // ---- HTTP --------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            String route = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
            Req r = new Req();
            r.q = query(ex.getRequestURI().getRawQuery());
            r.h = ex.getRequestHeaders();
            r.body = ex.getRequestBody().readAllBytes();
            if (route.startsWith("preview/by_api_call_id/") && method.equals("GET")) {
                preview(ex, route.substring("preview/by_api_call_id/".length()), r.h.getFirst("Authorization"));
                return;
            }
            Route call = routes.get(method + " " + route);
            if (call == null) throw new Bad(404, "No such endpoint: " + method + " " + path);
            JsonElement out;
            synchronized (state) {
                if (!OPEN.contains(route)) r.user = authorise(r.h.getFirst("Authorization"));
                out = call.call(r);
            }
            send(ex, 200, out);
        } catch (Bad e) {
            send(ex, e.code, fail(e.getMessage()));
        } catch (Exception e) {
            send(ex, 500, fail(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private int authorise(String header) {
        JsonElement user = header == null || !header.startsWith("Bearer ") ? null : state.getAsJsonObject("tokens").get(header.substring(7).trim());
        if (user == null) throw new Bad(401, "Authorization has been denied for this request.");
        return user.getAsInt();
    }

    private static void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    // ---- users -------------------------------------------------------------------------------

    private JsonElement login(Req r) {
        JsonObject q = bodyObject(r);
        String email = key(q, "email").trim(), pwd = key(q, "pwd");
        JsonObject u = objs("users").stream().filter(x -> s(x, "Email").equalsIgnoreCase(email)).findFirst().orElse(null);
        if (u == null || pwd.isEmpty() || !pwd.equals(s(u, "_password"))) return fail("Invalid email or password");
        String token = UUID.randomUUID().toString().replace("-", "");
        state.getAsJsonObject("tokens").addProperty(token, i(u, "ID"));
        JsonObject rs = obj("Token", token, "LoginID", i(u, "ID"), "CompanyID", i(u, "CompanyID"),
                "UserEmail", s(u, "Email"), "ValidTo", LocalDateTime.now().plusDays(1).format(STAMP),
                "UserRoles", "M".equals(s(u, "AccountType")) ? "Manager" : "Agent", "ProfilePic", false,
                "IsCompanyDisable", false, "User", userObject(u),
                "TimezoneHours", ZoneId.systemDefault().getRules().getOffset(Instant.now()).getTotalSeconds() / 3600.0);
        copy(u, rs, PROFILE);
        return obj("IsSuccess", true, "Message", "Login successful", "ResultSet", rs);
    }

    private JsonElement agentInfo(Req r) {
        JsonObject u = user(intParam(r, "agentID"));
        LocalDate from = dateParam(r, "fromDate"), to = dateParam(r, "toDate");
        if (u == null) return fail("Agent not found");
        JsonObject rs = obj("Name", s(u, "Name"), "UserEmail", s(u, "Email"), "PhoneNo", s(u, "PhoneNo"));
        copy(u, rs, PROFILE);
        copy(u, rs, "AdditionalInformation", "ShiftStartTime", "ShiftEndTime", "ShiftType");
        List<JsonObject> shifts = new ArrayList<>();
        double minutes = 0;
        for (JsonObject c : list(arr(u, "_clockIns"))) {
            if (!within(LocalDate.parse(s(c, "_date")), from, to)) continue;
            shifts.add(strip(c).getAsJsonObject());
            minutes += d(c, "DutyDurationInMinutes");
        }
        JsonArray details = new JsonArray();
        for (JsonObject c : shifts) details.add(put(c, "TotalDutyDurationInMinutes", minutes));
        rs.add("ClockInCLockOutDetails", details);
        List<String> statuses = new ArrayList<>();
        for (JsonObject t : objs("tasks")) if (i(t, "_agentId") == i(u, "ID") && within(day(t), from, to)) statuses.add(s(t, "Status"));
        put(rs, "TotalTasks", statuses.size(), "CompletedTasks", statuses.stream().filter("Successfull"::equals).count(),
                "PausedTasks", statuses.stream().filter("Paused"::equals).count(), "PendingTasks", statuses.stream().filter(WAITING::contains).count());
        return obj("IsSuccess", true, "ResultSet", rs);
    }

    /** Multipart duty switch: on duty opens a clock-in row, off duty closes it. */
    private JsonElement duty(Req r) {
        Map<String, Part> parts = multipart(r);
        if (!parts.containsKey("IsOnDuty")) return fail("IsOnDuty is required");
        JsonObject u = user(parts.containsKey("AgentID") ? number(text(parts, "AgentID"), "AgentID") : r.user);
        if (u == null) return fail("Agent not found");
        boolean on = text(parts, "IsOnDuty").equalsIgnoreCase("true"), wasOn = s(u, "LastUserDutyStatus").equals("On Duty");
        String gps = parts.containsKey("Latitude") ? text(parts, "Latitude") + "," + text(parts, "Longitude") : "";
        String photo = parts.containsKey("file") ? store(parts.get("file")) : null;
        LocalDateTime now = LocalDateTime.now();
        if (on && !wasOn) {
            arr(u, "_clockIns").add(put(clockIn(now, gps, photo), "_location", text(parts, "Location"),
                    "_faceAuthenticated", text(parts, "IsFaceAuthenticated").equalsIgnoreCase("true")));
            u.addProperty("OnDutyTime", shown(now));
        } else if (!on && wasOn) {
            list(arr(u, "_clockIns")).stream().filter(c -> b(c, "IsClockIn")).reduce((a, c) -> c).ifPresent(c -> clockOut(c, now, gps, photo));
            u.addProperty("OffDutyTime", shown(now));
        }
        u.addProperty("LastUserDutyStatus", on ? "On Duty" : "Off Duty");
        return obj("IsSuccess", true, "Message", on ? "You are on duty" : "You are off duty");
    }

    private JsonElement tracking(Req r) {
        List<JsonObject> rows = list(bodyArray(r));
        for (JsonObject q : rows) if (user(i(q, "AgentID")) == null) return fail("Agent " + i(q, "AgentID") + " not found");
        for (JsonObject q : rows) {
            JsonObject u = user(i(q, "AgentID"));
            arr(state, "tracking").add(obj("AgentID", i(q, "AgentID"), "Date", s(q, "Date"), "Latitude", d(q, "Latitude"), "Longitude", d(q, "Longitude")));
            u.addProperty("_position", d(q, "Latitude") + "," + d(q, "Longitude"));
            if (!s(q, "FirebaseToken").isEmpty()) u.addProperty("_firebaseToken", s(q, "FirebaseToken"));
        }
        return obj("IsSuccess", true, "Message", rows.size() + " location(s) saved");
    }

    private JsonElement managerAgents(Req r) {
        int manager = intParam(r, "managerId");
        String company = Objects.requireNonNullElse(r.h.getFirst("companyID"), "").trim(), taskId = r.q.getOrDefault("taskID", "");
        JsonObject t = taskId.matches("\\d+") ? task(Integer.parseInt(taskId)) : null;
        JsonArray agents = new JsonArray();
        for (JsonObject u : objs("users")) {
            if (i(u, "_managerId") != manager || company.matches("\\d+") && i(u, "CompanyID") != Integer.parseInt(company)) continue;
            double km = t == null ? -1 : km(position(u), s(t, "GPSCoordinate"));
            agents.add(obj("ID", i(u, "ID"), "Name", s(u, "Name"), "EmployeeID", s(u, "EmployeeID"), "Hub", s(u, "Hub"),
                    "CompanyID", String.valueOf(i(u, "CompanyID")), "Username", s(u, "UserName"), "Status", s(u, "LastUserDutyStatus"),
                    "DistanceFromTask", km < 0 ? "" : String.format(Locale.US, "%.2f km", km)));
        }
        return obj("IsSuccess", true, "ResultSet", obj("agents", agents));
    }

    private JsonElement agentsWithoutFace(Req r) {
        int company = intParam(r, "companyID");
        JsonArray users = new JsonArray();
        for (JsonObject u : objs("users")) {
            if (s(u, "AccountType").equals("A") && i(u, "CompanyID") == company && s(u, "FaceID").isEmpty()) users.add(userObject(u));
        }
        return obj("IsSuccess", true, "ResultSet", obj("agents", users));
    }

    private JsonElement updateFaceId(Req r) {
        JsonObject u = user(intParam(r, "agentID"));
        String faceId = param(r, "faceID");
        if (u == null) return fail("Agent not found");
        u.addProperty("FaceID", faceId);
        return obj("IsSuccess", true, "Message", "Face ID saved for " + s(u, "Name"));
    }

    private JsonElement products(Req r) {
        String header = Objects.requireNonNullElse(r.h.getFirst("CompanyID"), "").trim();
        int company = header.matches("\\d+") ? Integer.parseInt(header) : i(user(r.user), "CompanyID");
        JsonArray products = new JsonArray();
        for (JsonObject p : objs("products")) if (i(p, "_companyId") == company) products.add(strip(p));
        return obj("IsSuccess", true, "ResultSet", obj("Products", products));
    }

    /** The face image that VoiceIt keeps for an API call, drawn here as a small PNG. */
    private void preview(HttpExchange ex, String apiCallId, String auth) throws IOException {
        String credentials = auth != null && auth.startsWith("Basic ") ? new String(Base64.getMimeDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8) : "";
        boolean known;
        synchronized (state) {
            known = objs("users").stream().anyMatch(u -> !s(u, "VoiceitApiKey").isEmpty() && credentials.equals(s(u, "VoiceitApiKey") + ":" + s(u, "VoiceitToken")));
        }
        if (!known || apiCallId.isEmpty()) {
            send(ex, 401, fail("Unknown VoiceIt credentials"));
            return;
        }
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int background = 0x303030 | (apiCallId.hashCode() & 0x7f7f7f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, (x - 32) * (x - 32) * 3 / 2 + (y - 30) * (y - 30) < 420 ? 0xf1c27d : background);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    // ---- tasks -------------------------------------------------------------------------------

    private JsonElement tasks(Req r, String who) {
        int id = intParam(r, who.equals("manager") ? "managerId" : "agentID");
        LocalDate from = dateParam(r, "fromDate"), to = dateParam(r, "toDate"), today = LocalDate.now();
        JsonArray rows = new JsonArray();
        objs("tasks").stream().sorted(Comparator.comparing(t -> s(t, "_date") + s(t, "_start"))).forEach(t -> {
            boolean mine = i(t, who.equals("manager") ? "_managerId" : "_agentId") == id;
            boolean past = CLOSED.contains(s(t, "Status")) || day(t).isBefore(today);
            if (mine && within(day(t), from, to) && (!who.equals("history") || past)) rows.add(taskRow(t));
        });
        return obj("IsSuccess", true, "ResultSet", obj("tasks", rows));
    }

    private JsonElement detail(Req r, boolean byLeg) {
        int id = intParam(r, "id");
        JsonObject t = byLeg ? legOwner(id) : task(id);
        if (t == null) return fail((byLeg ? "Pickup/delivery " : "Task ") + id + " not found");
        return obj("IsSuccess", true, "ResultSet", obj("taskDetail", taskDetail(t, byLeg ? leg(t, id) : null)));
    }

    /** All the updates are checked before any is applied; each is kept in the task's action history. */
    private JsonElement statuses(Req r) {
        List<JsonObject> updates = list(bodyArray(r));
        for (JsonObject q : updates) {
            if (task(i(q, "TaskID")) == null) return fail("Task " + i(q, "TaskID") + " not found");
            String code = s(q, "Status");
            if (!code.equals("R") && !STATUS.containsKey(code) && !STATUS.containsValue(code)) return fail("Unknown status " + code);
        }
        for (JsonObject q : updates) {
            JsonObject t = task(i(q, "TaskID")), leg = leg(t, i(q, "TaskPdID")), target = leg != null ? leg : t;
            String code = s(q, "Status"), next = s(target, "NextStatus"), name;
            boolean arrive = b(settings(t), "ShowArrivedButton");
            if (code.equals("R")) {
                name = next.equals("Arrive") || !arrive ? "Started" : "Arrived"; // back to the step that was paused
            } else {
                name = STATUS.getOrDefault(code, code);
                next = nextAfter(name, arrive, next);
            }
            put(target, "Status", name, "NextStatus", next);
            boolean otherLegOpen = legs(t).stream().anyMatch(l -> l != leg && !CLOSED.contains(s(l, "Status")));
            if (leg != null && !(CLOSED.contains(name) && otherLegOpen)) put(t, "Status", name, "NextStatus", next); // the task follows its legs
            if (b(q, "IsFaceAuthenticated")) target.addProperty("_faceAuthFileUrl", s(q, "FileUrl"));
            String gps = q.has("Latitude") ? d(q, "Latitude") + "," + d(q, "Longitude") : "";
            String by = s(user(i(q, "AgentID") != 0 ? i(q, "AgentID") : r.user), "Name");
            history(t, name, LocalDateTime.now(), gps, leg == null ? 0 : i(leg, "PickupDeliveryID"), s(q, "AgentGPSLocation"), by);
        }
        return obj("IsSuccess", true, "Message", updates.size() + " status update(s) saved");
    }

    /** Stores the submitted form: field values by ID, tables by their FieldID, and the extras. */
    private JsonElement values(Req r) {
        JsonObject q = bodyObject(r);
        JsonObject t = task(i(q, "TaskID"));
        if (t == null) return fail("Task " + i(q, "TaskID") + " not found");
        List<JsonObject> fields = list(arr(t, "_fields"));
        if (t.has("_grandTotal")) fields.add(t.getAsJsonObject("_grandTotal"));
        int saved = 0;
        for (JsonObject v : list(arr(q, "DynamicFormData"))) {
            JsonArray rows = arr(v, "TableData");
            if (rows.size() > 0) {
                JsonObject table = fields.stream().filter(f -> s(f, "FieldID").equals(s(v, "ParentFieldID")) && s(f, "FieldType").endsWith("Table")).findFirst().orElse(null);
                if (table == null) continue;
                JsonArray stored = new JsonArray();
                for (JsonObject row : list(rows)) stored.add(makeRow(table, list(arr(row, "TableData"))));
                table.add("lstTaskTemplateTable", stored);
            } else {
                JsonObject f = fields.stream().filter(x -> s(x, "ID").equals(s(v, "ID"))).findFirst().orElse(null);
                if (f == null) continue;
                List<String> urls = new ArrayList<>();
                for (JsonObject file : list(arr(v, "FileData"))) if (!s(file, "Url").isEmpty()) urls.add(s(file, "Url"));
                f.addProperty("FieldValue", s(v, "Value").isEmpty() && !urls.isEmpty() ? String.join(",", urls) : s(v, "Value"));
                if (arr(v, "FileData").size() > 0) f.add("_files", arr(v, "FileData").deepCopy());
            }
            saved++;
        }
        for (String k : List.of("Notes", "Barcode", "AgentSignatures", "ImageUrlsAndCaptions")) {
            if (arr(q, k).size() > 0) t.add("_" + k, arr(q, k).deepCopy());
        }
        if (arr(q, "CustomerSignature").size() > 0) t.addProperty("CustomerSignature", arr(q, "CustomerSignature").get(0).getAsString());
        recalc(t);
        return obj("IsSuccess", true, "Message", saved + " value(s) saved");
    }

    private JsonElement upload(Req r) {
        Part file = multipart(r).get("file");
        if (file == null || file.data.length == 0) return fail("No file was sent");
        JsonArray urls = new JsonArray();
        urls.add(store(file));
        return obj("IsSuccess", true, "Message", "File uploaded", "ResultSet", obj("FileUrls", urls));
    }

    private JsonElement customerSignature(Req r) {
        JsonObject t = task(intParam(r, "taskID"));
        if (t == null) return fail("Task not found");
        JsonObject leg = leg(t, r.q.getOrDefault("taskPdID", "").matches("\\d+") ? Integer.parseInt(r.q.get("taskPdID")) : 0);
        String url = !s(leg, "CustomerSignature").isEmpty() ? s(leg, "CustomerSignature") : s(t, "CustomerSignature");
        if (url.isEmpty()) return fail("The customer has not signed yet");
        return obj("IsSuccess", true, "ResultSet", obj("customerSignatureUrl", url));
    }

    private JsonElement reschedule(Req r) {
        int id = intParam(r, "taskID");
        LocalDate date = dateParam(r, "rescheduleDate");
        JsonObject t = task(id) != null ? task(id) : legOwner(id);
        if (t == null) return fail("Task " + id + " not found");
        put(t, "_date", date.toString(), "Status", "Rescheduled", "NextStatus", "Start");
        String gps = r.q.getOrDefault("latitude", "") + "," + r.q.getOrDefault("longitude", "");
        history(t, "Rescheduled", LocalDateTime.now(), gps, 0, "Rescheduled to " + date.format(DAY), s(user(r.user), "Name"));
        return obj("IsSuccess", true, "Message", "Task rescheduled to " + date.format(DAY), "data", obj("TaskID", i(t, "ID"), "RescheduleDate", date.toString()));
    }

    private JsonElement assign(Req r) {
        JsonObject agent = user(intParam(r, "agentID"));
        List<Integer> ids = ids(param(r, "unassignTaskIDs"));
        if (agent == null || !s(agent, "AccountType").equals("A")) return fail("Agent not found");
        for (int id : ids) if (task(id) == null) return fail("Task " + id + " not found");
        for (int id : ids) assignTo(task(id), agent, false, r.user);
        return obj("IsSuccess", true, "Message", ids.size() + " task(s) assigned to " + s(agent, "Name"));
    }

    /** Picks, per task, an agent of the task's manager: on duty first, then nearest, then least busy that day. */
    private JsonElement autoAssign(Req r) {
        List<Integer> ids = ids(param(r, "taskIDs"));
        for (int id : ids) if (task(id) == null) return fail("Task " + id + " not found");
        JsonArray done = new JsonArray();
        for (int id : ids) {
            JsonObject t = task(id);
            JsonObject best = objs("users").stream().filter(u -> s(u, "AccountType").equals("A") && i(u, "_managerId") == i(t, "_managerId"))
                    .min(Comparator.comparing((JsonObject u) -> !s(u, "LastUserDutyStatus").equals("On Duty"))
                            .thenComparingDouble(u -> km(position(u), s(t, "GPSCoordinate")) < 0 ? Double.MAX_VALUE : km(position(u), s(t, "GPSCoordinate")))
                            .thenComparingLong(u -> objs("tasks").stream().filter(x -> i(x, "_agentId") == i(u, "ID") && day(x).equals(day(t)) && !CLOSED.contains(s(x, "Status"))).count()))
                    .orElse(null);
            if (best == null) return fail("No agent is available for task " + id);
            assignTo(t, best, true, r.user);
            done.add(obj("TaskID", id, "AgentID", i(best, "ID"), "AgentName", s(best, "Name")));
        }
        return obj("IsSuccess", true, "Message", done.size() + " task(s) assigned", "data", done);
    }

    private JsonElement collections(Req r) {
        int agent = intParam(r, "agentID");
        LocalDate from = dateParam(r, "fromDate"), to = dateParam(r, "toDate");
        JsonArray rows = new JsonArray();
        for (JsonObject c : objs("collections")) {
            JsonObject t = task(i(c, "TaskID"));
            if (t == null || i(t, "_agentId") != agent || !within(day(t), from, to)) continue;
            rows.add(obj("TaskID", i(t, "ID"), "OrderID", s(t, "OrderID"), "Date", day(t).format(DAY),
                    "ActualCollection", s(c, "ActualCollection"), "ReceievedCollection", s(c, "ReceievedCollection")));
        }
        return obj("IsSuccess", true, "ResultSet", obj("tasks", rows));
    }

    // ---- task shapes -------------------------------------------------------------------------

    /** One task as the list models read it (TaskListResult.Task and TaskHistoryResult.Task). */
    private JsonObject taskRow(JsonObject t) {
        JsonObject agent = user(i(t, "_agentId"));
        LocalDate d = day(t);
        LocalDateTime start = d.atTime(time(t, "_start")), end = d.atTime(time(t, "_end"));
        String status = s(t, "Status"), address = s(t, "CustomerAddress");
        JsonObject row = obj("ID", i(t, "ID"), "OrderID", s(t, "OrderID"), "CustomerName", s(t, "CustomerName"),
                "Address", address, "ShortAddress", address.split(",")[0], "GPSCoordinate", s(t, "GPSCoordinate"),
                "Status", status, "NextStatus", s(t, "NextStatus"), "TaskStatus", progress(status),
                "TaskType", t.has("TaskType") ? s(t, "TaskType") : "Task",
                "TaskAppStatus", agent == null ? "Unassigned" : CLOSED.contains(status) ? "Completed" : "Assigned",
                "CanAutoAssign", agent == null, "IsOnAutoAllocate", b(t, "IsOnAutoAllocate"),
                "AgentName", s(agent, "Name"), "AgentNameFirstWord", s(agent, "Name").split(" ")[0],
                "StartDateTime", shown(start), "EndDateTime", shown(end), "StartDateTimeStamp", epoch(start), "EndDateTimeStamp", epoch(end),
                "CreatedDateTime", s(t, "CreatedDateTime"), "AssignedDateTime", s(t, "AssignedDateTime"),
                "AgentAssignedDateTime", start.format(STAMP), "IdentityVerificationForPickup", b(t, "IdentityVerificationForPickup"),
                "IsShowProductTableOnMainTask", b(t, "IsShowProductTableOnMainTask"), "PickupID", 0, "DeliveryID", 0);
        copy(t, row, "ProductTable", "ProductTableName", "ProductTableTotalName", "ProductTableGrandTotal", "ProductTableHeader");
        List<JsonObject> legs = legs(t);
        JsonArray out = new JsonArray();
        for (JsonObject leg : legs) {
            LocalDateTime at = d.atTime(time(leg, "_time"));
            out.add(obj("PickupDeliveryID", i(leg, "PickupDeliveryID"), "Type", s(leg, "Type"), "CustomerName", s(leg, "CustomerName"),
                    "Address", s(leg, "Address"), "GPSCoordinate", s(leg, "GPSCoordinate"), "OrderID", s(leg, "OrderID"),
                    "Status", s(leg, "Status"), "TaskStatus", progress(s(leg, "Status")), "NextStatus", s(leg, "NextStatus"),
                    "PickupDateTime", at.format(DAY), "PickupDeliveryTime", at.format(CLOCK), "PickupDeliveryTimeStamp", epoch(at)));
            String side = s(leg, "Type").equals("Pickup") ? "Pickup" : "Delivery";
            put(row, side + "ID", i(leg, "PickupDeliveryID"), side + "CustomerName", s(leg, "CustomerName"), side + "Address", s(leg, "Address"),
                    side + "ShortAddress", s(leg, "Address").split(",")[0], side + "Time", at.format(CLOCK), side + "GPSCordinate", s(leg, "GPSCoordinate"));
            if (side.equals("Pickup")) row.addProperty("PickupDateTime", at.format(DAY));
        }
        put(row, "PickUpPoint", !legs.isEmpty(), "PickupDeliveryTasks", legs.size(),
                "PickupdeliveryCompletedTasks", legs.stream().filter(l -> CLOSED.contains(s(l, "Status"))).count());
        if (!legs.isEmpty()) row.add("PickupAndDeliveries", out);
        return row;
    }

    /** The task (or one of its pickup/delivery legs) as TaskDetailModelResponse.TaskDetail. */
    private JsonObject taskDetail(JsonObject t, JsonObject leg) {
        LocalDate d = day(t);
        JsonObject detail = obj("ID", i(t, "ID"), "TaskID", i(t, "ID"), "TaskPdID", 0, "Agent", s(user(i(t, "_agentId")), "Name"),
                "CompanyID", i(user(i(t, "_managerId")), "CompanyID"), "IsPickupDelivery", false,
                "StartBefore", shown(d.atTime(time(t, "_start"))), "CompleteBefore", shown(d.atTime(time(t, "_end"))),
                "Timezone", ZoneId.systemDefault().getId(), "IsShowProductTable", b(t, "IsShowProductTableOnMainTask"),
                "AgentAppSettings", settings(t), "lstTaskTemplateDetail", strip(arr(t, "_fields")));
        copy(t, detail, "OrderID", "CustomerName", "CustomerAddress", "CustomerContact", "CustomerEmail", "GPSCoordinate",
                "Description", "Status", "NextStatus", "Currency", "Team", "Template", "TemplateID", "ShowCustomerSignatureToAgent",
                "CustomerSignature", "OTPActivate", "OTP", "OTPTaskStatus", "Rating", "FeedbackComments", "AdditionalInformation",
                "lstTaskHistory", "CreatedDateTime", "AssignedDateTime", "ProductTable", "ProductTableName", "ProductTableTotalName",
                "ProductTableGrandTotal", "ProductTableHeader", "TemplateProductIds");
        if (t.has("_grandTotal")) detail.add("PriceTableGrandTotal", strip(t.get("_grandTotal")));
        JsonArray sections = new JsonArray();
        for (JsonObject sec : list(arr(t, "_sections"))) {
            JsonArray fields = new JsonArray();
            for (JsonObject f : list(arr(t, "_fields"))) if (i(f, "SectionID") == i(sec, "ID")) fields.add(strip(f));
            sections.add(obj("ID", i(sec, "ID"), "Title", s(sec, "Title"), "SectionFields", fields));
        }
        if (sections.size() > 0) detail.add("lstTaskTemplateSectionDetail", sections);
        if (leg != null) {
            put(detail, "ID", i(leg, "PickupDeliveryID"), "TaskPdID", i(leg, "PickupDeliveryID"), "IsPickupDelivery", true, "CustomerAddress", s(leg, "Address"));
            copy(leg, detail, "OrderID", "CustomerName", "GPSCoordinate", "Status", "NextStatus");
            for (JsonObject l : legs(t)) {
                String at = shown(d.atTime(time(l, "_time")));
                boolean pickup = s(l, "Type").equals("Pickup");
                detail.addProperty(pickup ? "PickupBefore" : "DeliveryBefore", at);
                detail.addProperty(pickup ? "PickupAddress" : "DeliveryDateTime", pickup ? s(l, "Address") : at);
                if (pickup) detail.addProperty("PickupGPSCoordinate", s(l, "GPSCoordinate"));
            }
        }
        if (t.has("InvoiceTemplate")) {
            String html = s(t, "InvoiceTemplate");
            for (String k : detail.keySet()) if (detail.get(k).isJsonPrimitive()) html = html.replace("{{" + k + "}}", detail.get(k).getAsString());
            StringBuilder items = new StringBuilder();
            for (JsonObject p : list(arr(t, "ProductTable"))) {
                items.append("<tr><td>").append(s(p, "ItemName")).append("</td><td>").append(s(p, "Quantity")).append("</td><td>").append(s(p, "ItemPrice")).append("</td></tr>");
            }
            detail.addProperty("InvoiceTemplate", html.replace("{{Items}}", items));
        }
        return detail;
    }

    /** A table row from cells shaped like the app's DynamicForm (FieldID = column header ID). */
    private JsonObject makeRow(JsonObject table, List<JsonObject> cells) {
        JsonArray values = new JsonArray();
        for (JsonObject c : cells) {
            JsonObject h = list(arr(table, "lstTaskTemplateTableHeader")).stream().filter(x -> i(x, "ID") == i(c, "FieldID")).findFirst().orElse(null);
            if (h == null) continue;
            String type = s(h, "FieldType"), value = s(c, "Value"), product = s(c, "ProductID");
            if (product.isEmpty() && PRODUCT_COLUMNS.contains(type)) {
                product = objs("products").stream().filter(p -> s(p, "Name").equals(value) || s(p, "Code").equals(value)).map(p -> s(p, "ID")).findFirst().orElse("");
            }
            values.add(obj("ID", ++seq, "TableFieldID", i(h, "ID"), "TableFieldName", s(h, "Header"), "TableFieldValue", value,
                    "TableFieldType", type, "TableFieldTypeValue", h.has("_options") ? s(h, "_options") : null,
                    "TableProductID", product.isEmpty() ? null : product, "TableParentFieldID", s(table, "FieldID"),
                    "Actionable", true, "IsMandatory", b(h, "_mandatory")));
        }
        return obj("lstTaskTemplateTableValues", values);
    }

    /** Item totals of price tables, each section's "Price Total" and the grand total, summed as the app sums them. */
    private void recalc(JsonObject t) {
        Map<Integer, Double> sections = new HashMap<>();
        for (JsonObject f : list(arr(t, "_fields"))) {
            if (!s(f, "FieldType").equals("Price Table")) continue;
            double sum = 0;
            for (JsonObject row : list(arr(f, "lstTaskTemplateTable"))) {
                Map<String, JsonObject> cell = new HashMap<>();
                for (JsonObject c : list(arr(row, "lstTaskTemplateTableValues"))) cell.put(s(c, "TableFieldType"), c);
                double gross = d(cell.get("UnitPrice"), "TableFieldValue") * (int) d(cell.get("Item Quantity"), "TableFieldValue");
                int total = (int) (gross + gross * d(cell.get("Item Tax"), "TableFieldValue") / 100 - gross * d(cell.get("Item Discount"), "TableFieldValue") / 100);
                if (cell.containsKey("Item Total")) cell.get("Item Total").addProperty("TableFieldValue", String.valueOf(total));
                sum += total;
            }
            sections.merge(i(f, "SectionID"), sum, Double::sum);
        }
        double grand = 0;
        for (JsonObject f : list(arr(t, "_fields"))) {
            if (!s(f, "FieldType").equals("Price Total")) continue;
            double total = sections.getOrDefault(i(f, "SectionID"), 0.0);
            f.addProperty("FieldValue", String.valueOf(total));
            grand += total;
        }
        if (t.has("_grandTotal")) t.getAsJsonObject("_grandTotal").addProperty("FieldValue", String.valueOf(grand));
    }

    private void assignTo(JsonObject t, JsonObject agent, boolean auto, int by) {
        put(t, "_agentId", i(agent, "ID"), "Status", "Assigned", "NextStatus", "Start", "AssignedDateTime", shown(LocalDateTime.now()),
                "IsOnAutoAllocate", auto || b(t, "IsOnAutoAllocate"));
        history(t, "Assigned", LocalDateTime.now(), "", 0, (auto ? "Auto-assigned to " : "Assigned to ") + s(agent, "Name"), s(user(by), "Name"));
    }

    private void history(JsonObject t, String action, LocalDateTime at, String gps, int legId, String description, String by) {
        arr(t, "lstTaskHistory").add(obj("AgentName", by, "TaskID", String.valueOf(i(t, "ID")), "Action", action,
                "ActionColor", COLORS.getOrDefault(action, "#777777"), "ActionDateTime", shown(at), "ActionTimezoneDateTime", at.format(STAMP),
                "Description", description, "GPSCoordinate", gps, "TaskPdID", String.valueOf(legId), "IsPickupDelivery", legId != 0));
    }

    private JsonObject clockIn(LocalDateTime at, String gps, String photo) {
        return obj("ID", ++seq, "ClockIn", at.format(CLOCK), "ClockInDate", at.format(DAY), "ClockInGPSCoordinate", gps,
                "ClockInFileUrl", photo, "FirstClockIn", at.format(CLOCK), "IsClockIn", true, "IsSystemClockIn", false,
                "_date", at.toLocalDate().toString(), "_in", at.toString());
    }

    private static void clockOut(JsonObject shift, LocalDateTime at, String gps, String photo) {
        put(shift, "ClockOut", at.format(CLOCK), "ClockOutDate", at.format(DAY), "ClockOutGPSCoordinate", gps,
                "ClockOutFileUrl", photo, "LastClockOut", at.format(CLOCK), "IsClockIn", false, "IsSystemClockOut", false,
                "DutyDurationInMinutes", (double) Duration.between(LocalDateTime.parse(s(shift, "_in")), at).toMinutes());
    }

    private String store(Part file) {
        String name = (file.fileName == null ? "upload" : file.fileName).replaceAll("[^A-Za-z0-9._-]", "_");
        String url = "http://127.0.0.1:" + port() + "/ServiceApi/uploads/" + ++seq + "-" + name;
        arr(state, "uploads").add(obj("Url", url, "FileName", file.fileName, "ContentType", file.type, "Size", file.data.length));
        return url;
    }

    private static String nextAfter(String status, boolean arrive, String current) {
        switch (status) {
            case "Started": return arrive ? "Arrive" : "Successfull";
            case "Arrived": return "Successfull";
            case "Paused": return current.isEmpty() ? "Successfull" : current;
            default: return CLOSED.contains(status) ? "" : "Start";
        }
    }

    private static String progress(String status) { return CLOSED.contains(status) ? "Completed" : WAITING.contains(status) ? "Pending" : "Ongoing"; }

    /** The "standard" AgentAppSettings with the task's own profile laid over it. */
    private JsonObject settings(JsonObject t) {
        JsonObject all = state.getAsJsonObject("agentAppSettings"), merged = all.getAsJsonObject("standard").deepCopy();
        JsonObject own = all.getAsJsonObject(s(t, "_settings"));
        if (own != null) for (String k : own.keySet()) merged.add(k, own.get(k));
        return merged;
    }

    // ---- look-ups ----------------------------------------------------------------------------

    private List<JsonObject> objs(String key) { return list(arr(state, key)); }
    private JsonObject find(String key, int id) { return objs(key).stream().filter(o -> i(o, "ID") == id).findFirst().orElse(null); }
    private JsonObject user(int id) { return find("users", id); }
    private JsonObject task(int id) { return find("tasks", id); }
    private JsonObject legOwner(int legId) { return objs("tasks").stream().filter(t -> leg(t, legId) != null).findFirst().orElse(null); }
    private static List<JsonObject> legs(JsonObject t) { return list(arr(t, "PickupAndDeliveries")); }
    private static JsonObject leg(JsonObject t, int id) { return legs(t).stream().filter(l -> id != 0 && i(l, "PickupDeliveryID") == id).findFirst().orElse(null); }
    private static String position(JsonObject u) { return u.has("_position") ? s(u, "_position") : s(u, "HubGPSCoordinates"); }

    /** Distance in km between two "lat,lng" texts, or -1 when either is missing. */
    static double km(String a, String b) {
        try { // haversine
            String[] p = a.split(","), q = b.split(",");
            double lat1 = Math.toRadians(Double.parseDouble(p[0].trim())), lat2 = Math.toRadians(Double.parseDouble(q[0].trim()));
            double dLng = Math.toRadians(Double.parseDouble(q[1].trim()) - Double.parseDouble(p[1].trim()));
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            return 6371 * 2 * Math.asin(Math.sqrt(h));
        } catch (RuntimeException e) { return -1; }
    }

    private JsonObject userObject(JsonObject u) {
        String[] name = s(u, "Name").split(" ", 2);
        return obj("ID", i(u, "ID"), "AccountType", s(u, "AccountType"), "CompanyID", i(u, "CompanyID"), "Email", s(u, "Email"),
                "FirstName", name[0], "LastName", name.length > 1 ? name[1] : null, "UserName", s(u, "UserName"),
                "PhoneNo", s(u, "PhoneNo"), "isActivated", true, "IsDeleted", false, "UserLock", false);
    }

    // ---- request parsing ---------------------------------------------------------------------

    static Map<String, String> query(String raw) {
        Map<String, String> q = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (!kv.isEmpty()) q.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static String param(Req r, String key) {
        String v = r.q.getOrDefault(key, "").trim();
        if (v.isEmpty()) throw new Bad(400, key + " is required");
        return v;
    }

    static int intParam(Req r, String key) { return number(param(r, key), key); }

    static int number(String text, String key) {
        try { return Integer.parseInt(text.trim()); } catch (NumberFormatException e) { throw new Bad(400, key + " must be a whole number"); }
    }

    static LocalDate dateParam(Req r, String key) {
        try { return LocalDate.parse(param(r, key)); } catch (DateTimeParseException e) { throw new Bad(400, key + " must be a date in the form yyyy-MM-dd"); }
    }

    static List<Integer> ids(String csv) {
        List<Integer> ids = new ArrayList<>();
        for (String id : csv.split("[,\\s]+")) if (!id.isEmpty()) ids.add(number(id, "Task ID"));
        return ids;
    }

    static JsonObject bodyObject(Req r) { return body(r, true).getAsJsonObject(); }
    static JsonArray bodyArray(Req r) { return body(r, false).getAsJsonArray(); }

    static JsonElement body(Req r, boolean object) {
        try {
            JsonElement e = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
            if (object ? e.isJsonObject() : e.isJsonArray()) return e;
        } catch (JsonParseException ignored) { }
        throw new Bad(400, "The body must be a JSON " + (object ? "object" : "array"));
    }

    /** Parts of a multipart/form-data body by name. */
    static Map<String, Part> multipart(Req r) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(Objects.requireNonNullElse(r.h.getFirst("Content-Type"), ""));
        if (!m.find()) throw new Bad(400, "Expected a multipart/form-data body");
        byte[] delimiter = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1), blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[r.body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(r.body, 0, data, 2, r.body.length);
        Map<String, Part> parts = new HashMap<>();
        for (int at = indexOf(data, delimiter, 0); at >= 0; ) {
            int start = at + delimiter.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break;
            int headEnd = indexOf(data, blank, start), next = headEnd < 0 ? -1 : indexOf(data, delimiter, headEnd + 4);
            if (next < 0) throw new Bad(400, "Malformed multipart body");
            Part part = new Part();
            for (String line : new String(data, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    part.name = attribute(line, "name");
                    part.fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.type = line.substring("content-type:".length()).trim();
                }
            }
            part.data = Arrays.copyOfRange(data, headEnd + 4, next);
            if (part.name != null) parts.put(part.name, part);
            at = next;
        }
        return parts;
    }

    static String attribute(String header, String key) {
        Matcher m = Pattern.compile("(?i)(?:^|;)\\s*" + key + "=\"([^\"]*)\"").matcher(header.substring(header.indexOf(':') + 1));
        return m.find() ? m.group(1) : null;
    }

    static String text(Map<String, Part> parts, String name) { return parts.containsKey(name) ? new String(parts.get(name).data, StandardCharsets.UTF_8).trim() : ""; }

    static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int k = Math.max(from, 0); k <= data.length - needle.length; k++) {
            for (int j = 0; j < needle.length; j++) if (data[k + j] != needle[j]) continue outer;
            return k;
        }
        return -1;
    }

    // ---- JSON and dates ----------------------------------------------------------------------

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            String key = (String) kv[k];
            Object v = kv[k + 1];
            if (v instanceof JsonElement) o.add(key, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(key, (Number) v);
            else if (v instanceof Boolean) o.addProperty(key, (Boolean) v);
            else if (v != null) o.addProperty(key, v.toString());
        }
        return o;
    }

    /** Sets the given keys on an existing object. */
    static JsonObject put(JsonObject to, Object... kv) {
        JsonObject o = obj(kv);
        for (String k : o.keySet()) to.add(k, o.get(k));
        return to;
    }

    static JsonObject fail(String message) { return obj("IsSuccess", false, "ErrorMessage", message, "Message", message); }
    /** A copy without the server's own "_" keys. */
    static JsonElement strip(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(strip(x));
            return a;
        }
        if (!e.isJsonObject()) return e.deepCopy();
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) if (!x.getKey().startsWith("_")) o.add(x.getKey(), strip(x.getValue()));
        return o;
    }

    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from != null && from.has(k) && !from.get(k).isJsonNull()) to.add(k, strip(from.get(k)));
    }

    static String key(JsonObject o, String name) {
        for (String k : o.keySet()) if (k.equalsIgnoreCase(name) && o.get(k).isJsonPrimitive()) return o.get(k).getAsString();
        return "";
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) l.add(e.getAsJsonObject());
        return l;
    }

    static JsonArray arr(JsonObject o, String k) { return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray(); }
    static JsonPrimitive prim(JsonObject o, String k) { return o != null && o.has(k) && o.get(k).isJsonPrimitive() ? o.getAsJsonPrimitive(k) : null; }
    static String s(JsonObject o, String k) { return prim(o, k) == null ? "" : prim(o, k).getAsString(); }
    static int i(JsonObject o, String k) { return (int) d(o, k); }

    static double d(JsonObject o, String k) {
        try { return prim(o, k) == null ? 0 : Double.parseDouble(prim(o, k).getAsString().trim()); } catch (NumberFormatException e) { return 0; }
    }

    static boolean b(JsonObject o, String k) { return prim(o, k) != null && prim(o, k).getAsBoolean(); }
    static LocalDate day(JsonObject t) { return LocalDate.parse(s(t, "_date")); }
    static LocalTime time(JsonObject o, String k) { return s(o, k).isEmpty() ? LocalTime.of(9, 0) : LocalTime.parse(s(o, k)); }
    static boolean within(LocalDate d, LocalDate from, LocalDate to) { return !d.isBefore(from) && !d.isAfter(to); }
    static String shown(LocalDateTime t) { return t.format(DAY) + " " + t.format(CLOCK); }
    static long epoch(LocalDateTime t) { return t.atZone(ZoneId.systemDefault()).toEpochSecond(); }
}
