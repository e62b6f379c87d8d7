<?php
// Stand-in for the app's web server, which is not part of this project:
// finds the BINs of the division, circle, area and category that BinFinder posts (empty for any) and answers them.
$db = new PDO('mysql:host=localhost;dbname=dms', 'dms', 'dms');
$sql = 'SELECT * FROM BIN WHERE 1=1';
$values = [];
foreach (['division' => 'Division', 'circle' => 'Circle', 'area' => 'Area', 'category' => 'Category'] as $field => $column) {
    if ($_POST[$field] !== '') {
        $sql .= " AND $column = ?";
        $values[] = $_POST[$field];
    }
}
$query = $db->prepare($sql);
$query->execute($values);
$data = [];
foreach ($query->fetchAll(PDO::FETCH_ASSOC) as $row) {
    $data[] = [
        'id' => $row['Bin'],
        'division' => $row['Division'],
        'circle' => $row['Circle'],
        'area' => $row['Area'],
        'bin_name' => $row['Bin_Name'],
        'lat' => $row['Latitude'],
        'lng' => $row['Longitude'],
    ];
}
echo json_encode(['success' => $data ? '1' : '0', 'data' => $data]);
